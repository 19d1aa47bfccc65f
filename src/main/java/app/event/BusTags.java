package app.event;

/** The bus tags under the name the unbind handler uses. */
public class BusTags extends event.BusEvent {
}
