/*
 * Checks in the background whether the device can actually reach the internet and reports the
 * answer to a callback. A caller passes a listener to isInternetConnectionAvailable, which stores
 * it and starts the task. doInBackground then runs hasInternetAccess, which first asks
 * ConnectivityManager for an active network and only then sends an HTTP request that must come
 * back as an empty 204 reply. The listener is called from doInBackground, so it runs on the
 * background thread, not the UI thread.
 */
package com.LanvoRa.EasyHomeRecipes;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionChecker extends AsyncTask<Void, Void, Void> {
    

    public interface InternetCheckListener{
        void onComplete(boolean isConnected);
    }
    private InternetCheckListener listener;
    private Activity activity;

    public ConnectionChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        boolean internetAccess = hasInternetAccess();
        // The listener must already be stored here, so this task has to be started through
        // isInternetConnectionAvailable rather than by calling execute directly.
        listener.onComplete(internetAccess);
        return null;
    }

    public void isInternetConnectionAvailable(InternetCheckListener listener){
        this.listener = listener;
        // An AsyncTask can be executed only once, so each check needs a new ConnectionChecker.
        execute();
    }

    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means no network is connected at all, so no HTTP request is
        // made.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    private boolean hasInternetAccess(){
        boolean isNetworkAvailable = isNetworkAvailable();
        if(isNetworkAvailable){
            try{
                HttpURLConnection urlConnection = (HttpURLConnection) new URL("https://clients3.google.com/generate_204").openConnection();
                urlConnection.setRequestProperty("User-Agent", "Android");
                urlConnection.setRequestProperty("Connection"  , "close");
                // Gives up connecting after 1500 milliseconds, so a slow network counts as no
                // access.
                urlConnection.setConnectTimeout(1500);
                urlConnection.connect();
                // An empty 204 response means the internet is actually reachable
                return (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT && urlConnection.getContentLength() == 0);

            }catch (IOException e){
                e.printStackTrace();
                // Any I/O failure, such as a timeout or DNS error, is reported as no internet
                // access.
                return false;
            }

        }else {
            Log.d("TAG", "No network connection available! Recipes may not load properly.");
        }
        return false;
    }

}
