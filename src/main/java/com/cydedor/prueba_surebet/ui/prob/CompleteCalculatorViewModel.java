/*
 * Keeps one string in LiveData, set once in the constructor to a fixed text and exposed read-only
 * through getText.
 */
package com.cydedor.prueba_surebet.ui.prob;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CompleteCalculatorViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public CompleteCalculatorViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is CompleteCalculatorView fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
