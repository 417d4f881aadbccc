/*
 * Reads three decimal odds and a bank from the three_calculator screen and, on each button press,
 * shows a percentage, the profit and the stake for each odd. calculatePercentage stores 100
 * divided by the sum of the inverse odds in resultadoPorcentaje, and the profit, colour and stake
 * steps are then fed that field. When the activity preferences hold no true "premium" flag, the
 * click handler first attempts an interstitial ad on every fourth click.
 */
package com.cydedor.prueba_surebet.ui.calculateThreeFields;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.cydedor.prueba_surebet.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class CalculateThreeFragment extends Fragment {

    private TextView odd1,odd2,odd3,bank,percentage,profit,amount1,amount2,amount3;
    /**
     * Set only by calculatePercentage; with the stakes shown, every odd pays
     * Bank*resultadoPorcentaje/100, so 100 means the bank just comes back.
     */
    private double resultadoPorcentaje;
    private InterstitialAd mInterstitialAd;
    /**
     * Advances only for users without the premium flag; its cycle is traced in
     * calculateHandleAction.
     */
    private int clickCount =0;

    /**
     * Keeps at least one integer digit and exactly two decimals, so 6.8702 shows as 6.87 and 0.5
     * as 0.50.
     */
    DecimalFormat df = new DecimalFormat("#0.00");



    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        CalculateThreeViewModel calculateThreeViewModel =
                ViewModelProviders.of(requireActivity()).get(CalculateThreeViewModel.class);
        View root = inflater.inflate(R.layout.three_calculator, container, false);

        Button btnCalculate = root.findViewById(R.id.btnCalculate4);
        odd1 =root.findViewById(R.id.txtOdd1);
        odd2 =root.findViewById(R.id.txtOdd2);
        odd3 = root.findViewById(R.id.txtOdd3);
        bank = root.findViewById(R.id.txtBank);
        percentage = root.findViewById(R.id.txtPorcentaje);
        profit = root.findViewById(R.id.txtProfit);
        amount1= root.findViewById(R.id.txtAmount1);
        amount2 = root.findViewById(R.id.txtAmount2);
        amount3 = root.findViewById(R.id.txtAmount3);

        //INTERSTICIAL INIT
        mInterstitialAd = new InterstitialAd(requireActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Once an ad is closed, the next one is requested for the later clicks.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        btnCalculate.setOnClickListener(this:: calculateHandleAction);
        return root;
    }

    public void calculateHandleAction(View v){

        //VERIFY PREMIUM OR NOT., TO ADD INTERSTITIAL OR NOT
        SharedPreferences prefs =getActivity().getPreferences(MODE_PRIVATE);

        boolean premium= prefs.getBoolean("premium", false);

        //IF IT's NOT PREMIUM
        if (premium==false){

            //INTERSTITIAL

            if (clickCount==0 || clickCount==4){
                // clickCount runs 0,1,2,3,4,1,2,3,4…, so an ad is attempted on clicks 1, 5, 9 and so
                // on.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            // Resetting before the increment keeps clickCount between 1 and 4 after the first
            // click.
            if (clickCount==4){
                clickCount=0;
            }
            clickCount++;
        }


        //CAPTURE DATA TYPED BY USER
        String strOdd1 = odd1.getText().toString();
        String strOdd2 = odd2.getText().toString();
        String strOdd3 = odd3.getText().toString();
        String strBank = bank.getText().toString();


        //CALCULATE ONLY IF DATA IS COMPLETED

        if ( (!strOdd1.equals("")) && (!strOdd2.equals("")) && (!strOdd3.equals("")) && (!strBank.equals("")) ){
            //CONVERT STRING TO DOUBLE
            double Odd1, Odd2, Odd3, Bank;
            try {
                Odd1 = Double.parseDouble(strOdd1);
                Odd2= Double.parseDouble(strOdd2);
                Odd3= Double.parseDouble(strOdd3);
                Bank= Double.parseDouble(strBank);
            } catch (NumberFormatException e) {
                // A lone "." or "," is no number: it is refused like an empty field.
                Toast.makeText(getContext(),"Fill all the gaps",Toast.LENGTH_LONG).show();
                return;
            }

            // This call must stay first, as it refreshes resultadoPorcentaje, which the profit,
            // colour and amount lines read.
            percentage.setText(df.format(calculatePercentage(Odd1,Odd2,Odd3)));
            profit.setText(df.format(calculateProfit(resultadoPorcentaje,Bank)));

            // Green when resultadoPorcentaje is at least 100, that is when the shown percentage is
            // zero or more; red otherwise.
            if (resultadoPorcentaje-100>=0){
                profit.setTextColor(Color.rgb(34, 255, 8));
                percentage.setTextColor(Color.rgb(34, 255, 8));
            }else {
                profit.setTextColor(Color.rgb(252, 39, 39));
                percentage.setTextColor(Color.rgb(252, 39, 39));
            }
            // Worked case: odds 2.5, 3.5 and 4 with bank 300 give 106.87, so the stakes are
            // 128.24, 91.60 and 80.15, which add up to the bank and each pay about 320.61.
            amount1.setText(df.format(calculateAmount(resultadoPorcentaje,Odd1,Bank)));
            amount2.setText(df.format(calculateAmount(resultadoPorcentaje,Odd2,Bank)));
            amount3.setText(df.format(calculateAmount(resultadoPorcentaje,Odd3,Bank)));
        }else {
            Toast.makeText(getContext(),"Fill all the gaps",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Odds 2.5, 3.5 and 4 give a sum of 0.9357, so 106.87 is stored in the field and 6.87
     * returned. A zero odd makes the sum infinite, so the field becomes 0 and -100 is returned.
     */
    public double calculatePercentage(double Odd1, double Odd2,double Odd3){

        double finalResult;
        // formula = 100/(1/Odd1 + 1/Odd2 + 1/Odd3) -100
        double baseSb = (1/Odd1)+(1/Odd2)+(1/Odd3);
        finalResult = 100/baseSb;
        resultadoPorcentaje =finalResult;
        finalResult = finalResult-100;

        return finalResult;
    }

    /**
     * The parameter shadows the field of the same name. The example below comes to 618.
     */
    public double calculateAmount(double resultadoPorcentaje,double Odd,double Bank){
        // The stake times Odd always equals Bank*resultadoPorcentaje/100, and the stakes for all
        // odds of one calculatePercentage call add up to Bank.
        double finalResult;
        // EJEMPLO:   bank = 1200, odd = 2, porcentaje = 103
        // finalResult = (1200*(1/2)*(103/100))
        finalResult = (resultadoPorcentaje/100) / Odd;
        finalResult = finalResult * Bank;
        return finalResult;
    }

    /**
     * The gain over the bank whichever odd wins; it is negative below 100, so 95 on a bank of 1200
     * gives -60.
     */
    public double calculateProfit(double resultadoPorcentaje, double Banco){
        // EJEMPLO  resultadoPorcentaje=103, banco=1200
        // 1200 * 103 / 100 -1200 = 36
        double finalResult;

        finalResult = Banco* (resultadoPorcentaje/100 );
        finalResult = finalResult - Banco;

        return finalResult;
    }

}
