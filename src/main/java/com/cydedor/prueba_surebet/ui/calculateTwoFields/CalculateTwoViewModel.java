/*
 * Holds a fixed placeholder string as LiveData, set once in the constructor, and getText hands it
 * out read-only.
 */
package com.cydedor.prueba_surebet.ui.calculateTwoFields;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CalculateTwoViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public CalculateTwoViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is CalculateTwo fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
