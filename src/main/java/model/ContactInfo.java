package model;

/** A phone contact as the contact screens and the watch know it; selected marks it in the chooser (not saved or sent). */
public class ContactInfo {
    public transient boolean selected;
    public String name;
    public String number;

    public ContactInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    @Override
    public String toString() {
        // Example: name "Jo" and number "555" print as "Jo:555".
        return name + ":" + number;
    }
}
