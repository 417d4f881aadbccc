/*
 * Holds a fixed placeholder string as LiveData, set once in the constructor, and getText hands it
 * out read-only.
 */
package com.cydedor.prueba_surebet.ui.calculateThreeFields;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CalculateThreeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public CalculateThreeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is CalculateThree fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
