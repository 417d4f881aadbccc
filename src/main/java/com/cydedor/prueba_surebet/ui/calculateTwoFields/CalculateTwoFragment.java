package com.cydedor.prueba_surebet.ui.calculateTwoFields;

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

import com.cydedor.prueba_surebet.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Two-outcome calculator: from two decimal odds and a bank it shows the return percentage, profit
 * and the stake for each outcome.
 */
public class CalculateTwoFragment extends Fragment {

    private TextView odd1,odd2,bank,percentage,profit,amount1,amount2;
    private double resultadoPorcentaje;
    DecimalFormat df = new DecimalFormat("#0.00");
    private InterstitialAd mInterstitialAd;
    /**
     * Click counter for interstitials; it is only advanced while the user is not premium.
     */
    private int clickCount =0;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.two_calculator, container, false);

        Button btnCalculate = root.findViewById(R.id.btnCalculate4);
        odd1 =root.findViewById(R.id.txtOdd1);
        odd2 =root.findViewById(R.id.txtOdd2);
        bank = root.findViewById(R.id.txtBank);
        percentage = root.findViewById(R.id.txtPorcentaje);
        profit = root.findViewById(R.id.txtProfit);
        amount1= root.findViewById(R.id.txtAmount1);
        amount2 = root.findViewById(R.id.txtAmount2);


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

        btnCalculate.setOnClickListener(this:: calculateTwoAction);

        return root;
    }


    public void calculateTwoAction(View v){

        //DETERMINAR SI ES PREMIUM O NO, PARA INCLUIR INTERSTICIALES
        SharedPreferences prefs =getActivity().getPreferences(MODE_PRIVATE);

        // A missing "premium" key counts as not premium.
        boolean premium= prefs.getBoolean("premium", false);

        //SI NO ES PREMIUM
        if (premium==false){

            //INTERSTICIALES

            if (clickCount==0 || clickCount==4){
                // From the fifth click on, a new ad is requested before the isLoaded check when
                // none is loaded, as a new request drops a loaded ad; the first click relies on
                // the request made in onCreateView.
                if (clickCount==4 && !mInterstitialAd.isLoaded()){
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
                // An ad is attempted on clicks 1, 5, 9 and so on, as clickCount runs
                // 0,1,2,3,4,1,2,3,4….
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

        //Capturar Datos que ingreso el usuario
        String strOdd1 = odd1.getText().toString();
        String strOdd2 = odd2.getText().toString();
        String strBank = bank.getText().toString();


        //calcular solo si se llenaron todos los datos

        if ( (!strOdd1.equals("")) && (!strOdd2.equals("")) && (!strBank.equals("")) ){
            //convert text to double
            double Odd1, Odd2, Bank;
            try {
                Odd1 = Double.parseDouble(strOdd1);
                Odd2= Double.parseDouble(strOdd2);
                Bank= Double.parseDouble(strBank);
            } catch (NumberFormatException e) {
                // A lone "." or "," is no number: it is refused like an empty field.
                Toast.makeText(getContext(),"Fill all the gaps",Toast.LENGTH_LONG).show();
                return;
            }

            // Must run before the profit and amount calls, because it stores resultadoPorcentaje,
            // which they read.
            percentage.setText(df.format(calculatePercentage(Odd1,Odd2)));
            profit.setText(df.format(calculateProfit(resultadoPorcentaje,Bank)));

            // Green when the inverse odds sum to 1 or less (percentage of at least 100), otherwise
            // red.
            if (resultadoPorcentaje-100>=0){
                profit.setTextColor(Color.rgb(34, 255, 8));
                percentage.setTextColor(Color.rgb(34, 255, 8));
            }else {
                profit.setTextColor(Color.rgb(252, 39, 39));
                percentage.setTextColor(Color.rgb(252, 39, 39));
            }
            // The two stakes add up to Bank, since each is Bank*pct/100/odd and the inverse odds
            // sum to 100/pct.
            amount1.setText(df.format(calculateAmount(resultadoPorcentaje,Odd1,Bank)));
            amount2.setText(df.format(calculateAmount(resultadoPorcentaje,Odd2,Bank)));
        }else {
            Toast.makeText(getContext(),"Fill all the gaps",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Also stores 100/baseSb in resultadoPorcentaje. Odds 2.1 and 2.1 give baseSb 0.95238, a
     * stored value of 105 and a return of 5.
     */
    public double calculatePercentage(double Odd1, double Odd2){

        double resultadoFinal;
        // formula = 100/(1/Odd1 + 1/Odd2) -100
        double baseSb = (1/Odd1)+(1/Odd2);
        resultadoFinal = 100/baseSb;
        resultadoPorcentaje =resultadoFinal;

        resultadoFinal = resultadoFinal-100;
        return resultadoFinal;
    }

    /**
     * The parameter shadows the field of the same name. The example below comes to 618.
     */
    public double calculateAmount(double resultadoPorcentaje,double Odd,double Bank){
        double resultadoFinal;
        // EJEMPLO:   bank = 1200, odd = 2, porcentaje = 103
        // resultadoFinal = (1200*(1/2)*(103/100))
        resultadoFinal = (resultadoPorcentaje/100) / Odd;
        resultadoFinal = resultadoFinal * Bank;
        return resultadoFinal;
    }

    /**
     * Profit is the same whichever outcome wins, because every stake times its odd equals
     * Bank*pct/100.
     */
    public double calculateProfit(double resultadoPorcentaje, double Banco){
        // EJEMPLO  resultadoPorcentaje=103, banco=1200
        // 1200 * 103 / 100 -1200 = 36
        double resultadoFinal;

        resultadoFinal = Banco* (resultadoPorcentaje/100 );
        resultadoFinal = resultadoFinal - Banco;

        return resultadoFinal;
    }
}
