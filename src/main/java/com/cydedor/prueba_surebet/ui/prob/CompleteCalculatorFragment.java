/*
 * Computes a missing betting odd from the given ones and a percentage, for a two-odd group and a
 * three-odd group of text fields. onCreateView inflates the layout, keeps the views in fields,
 * starts loading an interstitial ad and wires the button. It must run before any click, since the
 * handler reads those fields. Each click first runs the ad cycle for non-premium users, then
 * parses the input fields and passes the numbers to calculatePercentage or
 * calculatePercentage3Odds. It writes the formatted result, or an error text and a toast, into the
 * output field; clickCount and the ad object persist across clicks.
 */
package com.cydedor.prueba_surebet.ui.prob;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cydedor.prueba_surebet.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class CompleteCalculatorFragment extends Fragment {
    private TextView odd1;
    private TextView odd2;
    private TextView probability;
    private TextView oneToThreeOdd1;
    private TextView oneToThreeOdd2;
    private TextView oneToThreeOdd3;
    private TextView oneToThreeProbability;
    private InterstitialAd mInterstitialAd;
    /**
     * Pattern #0.00 gives two decimals and at least one integer digit, so 0.5 prints as 0.50; the
     * decimal separator follows the default locale.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Advanced only for non-premium users; the ad is tried when it reads 0 or 4.
     */
    private int clickCount = 0;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.complete_calculator, container, false);
        Button calculate = root.findViewById(R.id.btnCalculate4);
        odd1 = root.findViewById(R.id.txtOdd1);
        odd2 = root.findViewById(R.id.txtOdd2);
        probability = root.findViewById(R.id.txtPorcentaje);
        oneToThreeOdd1 = root.findViewById(R.id.txt1x3Odd1);
        oneToThreeOdd2 = root.findViewById(R.id.txt1x3Odd2);
        oneToThreeOdd3 = root.findViewById(R.id.txt1x3Odd3);
        oneToThreeProbability = root.findViewById(R.id.txt1x3Porcentaje);
        // One ad is requested per view creation, and the next one below. A click before it loads
        // only logs, and the counter still advances.
        mInterstitialAd = new InterstitialAd(requireActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Once an ad is closed, the next one is requested for the later clicks.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        calculate.setOnClickListener(this::calculateHandleAction);

        return root;
    }
    private void calculateHandleAction(View view) {
        // Premium status comes from the activity's private preferences; a missing "premium" key
        // reads as false, so such users get the ad cycle.
        SharedPreferences sharedPreferences = getActivity().getPreferences(getContext().MODE_PRIVATE);
        if(!sharedPreferences.getBoolean("premium",false)){
            // Trace: click 1 sees 0 and tries the ad, clicks 2 to 4 raise the count to 4, click 5
            // sees 4, tries again and resets to 0, and the increment leaves 1, so ads are tried on
            // clicks 1, 5, 9 and so on.
            if(clickCount==0||clickCount==4){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");

                }
                if(clickCount==4){
                    clickCount = 0;
                }
            }
            clickCount++;
        }


        // Only inputs are read: odd2 and oneToThreeOdd3 are outputs that get overwritten, never
        // parsed.
        String stodd1 = odd1.getText().toString();
        String stprobability = probability.getText().toString();
        String stoneToThreeOdd1 = oneToThreeOdd1.getText().toString();
        String stoneToThreeOdd2 = oneToThreeOdd2.getText().toString();
        String stoneToThreeProbability = oneToThreeProbability.getText().toString();


        // Emptiness picks the groups: both calculators run when all five fields are filled,
        // otherwise only the complete group runs. A field that is no number ends the click below.
        try {
            if(!stodd1.equals("") && !stprobability.equals("") && !stoneToThreeOdd1.equals("") && !stoneToThreeOdd2.equals("") && !stoneToThreeProbability.equals("")){
                double dodd1 = Double.parseDouble(stodd1);
                double dprobability = Double.parseDouble(stprobability);
                double dresult2 = calculatePercentage(dodd1,dprobability);
                // A result of zero or below means no odd reaches the asked margin, and a zero
                // first odd is refused as well; either way the output shows the error text and a
                // toast explains it.
                if(dresult2<=0 || dodd1==0){
                    String theToastText = getResources().getString(R.string.Incopatible_Profit);
                    Toast toast = Toast.makeText(getContext(),theToastText, Toast.LENGTH_LONG);
                    toast.show();
                    odd2.setText(getResources().getString(R.string.errorOdd));
                }else{
                    odd2.setText(df.format(dresult2));
                }

                double doneToThreeOdd1 = Double.parseDouble(stoneToThreeOdd1);
                double doneToThreeOdd2 = Double.parseDouble(stoneToThreeOdd2);
                double doneToThreeProbability = Double.parseDouble(stoneToThreeProbability);
                double dresult3 = calculatePercentage3Odds(doneToThreeOdd1, doneToThreeOdd2, doneToThreeProbability);
                // Same test for the three-odd group, where either given odd being zero is refused.
                if(dresult3<=0 || doneToThreeOdd1==0 || doneToThreeOdd2==0){
                    String theToastText = getResources().getString(R.string.Incopatible_Profit);
                    Toast toast = Toast.makeText(getContext(),theToastText, Toast.LENGTH_LONG);
                    toast.show();
                    oneToThreeOdd3.setText(getResources().getString(R.string.errorOdd));
                }else{
                    oneToThreeOdd3.setText(df.format(dresult3));
                }
            }else{
                if(!stodd1.equals("") && !stprobability.equals("")){
                    double dodd1 = Double.parseDouble(stodd1);
                    double dprobability = Double.parseDouble(stprobability);
                    double dresult2 = calculatePercentage(dodd1,dprobability);
                    if(dresult2<=0 || dodd1==0){
                        String theToastText = getResources().getString(R.string.Incopatible_Profit);
                        Toast toast = Toast.makeText(getContext(),theToastText, Toast.LENGTH_LONG);
                        toast.show();
                        odd2.setText(getResources().getString(R.string.errorOdd));
                    }else{
                        odd2.setText(df.format(dresult2));
                    }
                }else{
                    if(!stoneToThreeOdd1.equals("") && !stoneToThreeOdd2.equals("") && !stoneToThreeProbability.equals("")){
                        double doneToThreeOdd1 = Double.parseDouble(stoneToThreeOdd1);
                        double doneToThreeOdd2 = Double.parseDouble(stoneToThreeOdd2);
                        double doneToThreeProbability = Double.parseDouble(stoneToThreeProbability);
                        double dresult3 = calculatePercentage3Odds(doneToThreeOdd1, doneToThreeOdd2, doneToThreeProbability);
                        if(dresult3<=0 || doneToThreeOdd1==0 || doneToThreeOdd2==0){
                            String theToastText = getResources().getString(R.string.Incopatible_Profit);
                            Toast toast = Toast.makeText(getContext(),theToastText, Toast.LENGTH_LONG);
                            toast.show();
                            oneToThreeOdd3.setText(getResources().getString(R.string.errorOdd));
                        }else{
                            oneToThreeOdd3.setText(df.format(dresult3));
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            // A lone "." or "," is no number: it is refused like an empty field.
            Toast toast = Toast.makeText(getContext(),"Fill all the gaps", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // Reached only when parsing succeeded; it toasts when neither group is complete, e.g. odd1
        // filled, percentage empty and one three-odd field empty, where nothing above was
        // computed.
        if((stodd1.equals("") || stprobability.equals("")) && (stoneToThreeOdd1.equals("") || stoneToThreeOdd2.equals("") || stoneToThreeProbability.equals(""))){
            Toast toast = Toast.makeText(getContext(),"Fill all the gaps", Toast.LENGTH_LONG);
            toast.show();
        }
    }
    /**
     * Turns percentage p into 1 + p/100 and returns the odd x with 1/odd1 + 1/x = 1/(1 + p/100).
     * Example: odd1 2 and p 5 give 1.05/(1 - 0.525) ≈ 2.21. An odd1 below 1.05 makes the divisor
     * negative, so the result is negative and the caller rejects it.
     */
    public double calculatePercentage(double odd1, double porcentaje){
        porcentaje = porcentaje + 100;
        porcentaje/=100;
        double baseTotal;
        double oddTotal;
        baseTotal=porcentaje;
        oddTotal = baseTotal/(1-((baseTotal/odd1)));
        return oddTotal;
    }
    /**
     * Unlike the two-odd case, the percentage is only divided by 100, and the result x satisfies
     * 1/odd1 + 1/odd2 + 1/x = 1 - p/100. Example: 3, 3 and 5 give 9/(3 - 0.45) ≈ 3.53.
     */
    public double calculatePercentage3Odds(double odd1,double odd2,double porcentaje){
        porcentaje/=100;
        double result = ((odd1*odd2)/(((odd1*odd2)-odd2-odd1)-(porcentaje*(odd1*odd2))));
        return result;
    }
}
