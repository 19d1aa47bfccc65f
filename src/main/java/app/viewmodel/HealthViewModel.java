package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The health detail screen's data: which metric it shows (0 until the screen sets it, so nothing
 * loads before) and the summaries loaded for heart rate, steps and blood oxygen.
 */
public class HealthViewModel extends ViewModel {
    /**
     * Stays 0 until the screen picks a metric, and nothing is loaded while it is 0.
     */
    public int dataType;
    /**
     * Each LiveData holds null until its first list is posted, so observers are not called before
     * then.
     */
    public final MutableLiveData<List> heartData = new MutableLiveData<>();
    public final MutableLiveData<List> stepData = new MutableLiveData<>();
    public final MutableLiveData<List> bloodOxData = new MutableLiveData<>();
}
