/*
 * Runs YouTube Data API calls as background tasks behind one shared OAuth credential, and leads
 * the user through Play Services, account permission and account choice before any task runs.
 * execute wraps a factory-made task in a YouTubeRequest and calls start, which checks Play
 * Services, then a selected account, then the network, and only then executes the task. Each
 * failed check opens a dialog, chooser or permission prompt, and its result must be passed back to
 * the request, which calls start or retry again. The chosen account name is kept in shared
 * preferences and announced to the static listeners.
 */
package com.quasator.thumbnailmaker.youtube;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.ExponentialBackOff;

import com.google.android.gms.common.GoogleApiAvailability;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.common.SignInGuide;
import com.quasator.thumbnailmaker.common.TutorialHelper;
import com.quasator.thumbnailmaker.network.HostOverride;
import com.quasator.thumbnailmaker.util.DebugUtil;
import com.quasator.thumbnailmaker.util.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class YouTubeHelper {
    /**
     * This context is read when the class loads, and appName and the ToastHolder toasts are built
     * from it, so MyApplication's context must be ready before this class is first used.
     */
    public static Context context = MyApplication.getContext();

    /**
     * Callback interface to listen for changes in account state changes.
     */
    public interface AccountListener {
        /**
         * Notify you that the account state has changed. It will let you know is the user is
         * signed out of signed in.
         */
        void onSignedInChanged(boolean signedInChanged);
    }

    /* Global instance variables. We use HTTP transport & JSON factory for REST calls. */
    private static HttpTransport httpTransport = com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport();
    private static final com.google.api.client.json.JsonFactory jsonFactory = com.google.api.client.json.gson.GsonFactory.getDefaultInstance();

    private static final String appName = context.getString(R.string.app_name);

    /**
     * getInstance creates this on first use and then reuses it, so every task and request shares
     * one credential.
     */
    private static YouTubeHelper instance;

    // acquire necessary permissions to access YouTube data for the user's account.
    private static final Set<String> scopes = com.google.api.services.youtube.YouTubeScopes.all();

    /**
     * Holds the selected account for every API service. start and requestAccount read it, while
     * isSignedIn, signOut and the chooser result change it.
     */
    private com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential credential;

    /**
     * saveAccountName tells these listeners whether a name is now stored: true after a chooser
     * pick, false after signOut.
     */
    public static List<YouTubeHelper.AccountListener> listeners = Collections.synchronizedList(new ArrayList<YouTubeHelper.AccountListener>());

    private YouTubeHelper() {
        credential = createCredential();
    }

    /**
     * YouTubeRequest is an inner class, so it is built on the singleton to reach its credential
     * and account storage. The request starts at once; the caller keeps it to forward activity and
     * permission results and to cancel or retry.
     */
    public static <Params, Progress, Result> YouTubeRequest<Params, Progress, Result> execute(Activity activity, TaskFactory<Params, Progress, Result> taskFactory, Executor executor, Params... params) {
        YouTubeHelper.YouTubeRequest<Params, Progress, Result> loadTask = getInstance().new YouTubeRequest<>(activity, taskFactory, executor, params);
        loadTask.start();
        return loadTask;
    }

    public static YouTubeHelper getInstance() {
        if (instance == null) {
            instance = new YouTubeHelper();
        }
        return instance;
    }

    /**
     * The ID is appended unchanged, so "abc" gives the watch page address ending in "?v=abc".
     */
    public static String buildWatchUrl(String id) {
        return "https://www.youtube.com/watch?v=" + id;
    }

    /**
     * Show a dialog that returns a result to activity
     * @param activity
     * @param connectionStatusCode
     */
    public static void showPlayServicesError(Activity activity, int connectionStatusCode) {
        // Request code 1002 brings this dialog's result back to
        // YouTubeRequest.handleActivityResult.
        GoogleApiAvailability.getInstance().getErrorDialog(activity, connectionStatusCode, 1002).show();
    }

    /**
     * Check if the account is already signed in. If the account is not signed in,
     * launch the account permissions escalation process.
     *
     * @param activity activity context is needed for service creation
     * @param callback interface instance to be notified of account status.
     */
    public static YouTubeHelper.YouTubeRequest runAccountTask(Activity activity, YouTubeHelper.AccountListener callback) {
        // Each call runs on AsyncTask's shared thread pool. The account check does no background
        // work; passing start()'s checks is what drives sign-in.
        return YouTubeHelper.execute(activity, new VideoSearchFactory(activity, callback), AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only user-resolvable errors show a dialog; for any other error nothing is shown and start
     * does not run the task.
     */
    private static void checkPlayServices(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (apiAvailability.isUserResolvableError(resultCode)) {
            YouTubeHelper.showPlayServicesError(activity, resultCode);
        }
    }

    /**
     * Store a Google YouTube account.
     * @param accountName the account name to set
     */
    private void saveAccountName(String accountName) {
        // The name is stored in private preferences that loadAccountName reads; a null name
        // removes the key, so later loads return null.
        SharedPreferences.Editor editor = context.getSharedPreferences("youtube_helper_sp_account", Context.MODE_PRIVATE).edit();
        editor.putString("accountName", accountName);
        editor.apply();

        for (YouTubeHelper.AccountListener listener : listeners) {
            if (listener != null) {
                // Listeners hear true when a name was saved and false on sign-out.
                listener.onSignedInChanged(accountName != null); //update button state
            }
        }

        DebugUtil.logDebug("YoutubeHelper", "account name: " + accountName);
    }

    /**
     * runAccountTask runs this task, which does no network work. It executes only after start has
     * found an account, so its role is to report the sign-in state once the checks have passed.
     */
    static class AccountCheckTask extends YouTubeHelper.YouTubeTask<Object, Void, Void> {
        private YouTubeHelper.AccountListener listener;
        public AccountCheckTask(Activity activity, YouTubeHelper.AccountListener listener) {
            super(activity);
            this.listener = listener;
        }

        @Override
        protected Void runInBackground(Object... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The base call delivers the result callback first, and then the listener gets the
            // signed-in state.
            super.onPostExecute(result);

            if (listener != null) {
                listener.onSignedInChanged(YouTubeHelper.getInstance().isSignedIn());
            }
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A missing active network, or one that is not yet connected, counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isPlayServicesAvailable() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int isAvailable = apiAvailability.isGooglePlayServicesAvailable(context);
        // 0 is ConnectionResult.SUCCESS; any other code, even one the user could resolve, counts
        // as unavailable.
        if (isAvailable == 0) {
            return true;
        }
        return false;
    }

    /**
     * Generate the OAuth 2.0 credential for the YouTube scopes.
     *
     * @return credential OAuth 2.0 credential
     */
    private com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential createCredential() {
        //create credential
        com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential credential = com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential.usingOAuth2(context, scopes);
        // Failed token requests are retried with growing delays.
        credential.setBackOff(new ExponentialBackOff());
        // The credential is also stored in the field, so the constructor's own assignment receives
        // the same object.
        this.credential = credential;
        return this.credential;
    }

    private String loadAccountName() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("youtube_helper_sp_account", Context.MODE_PRIVATE);
        String accountName = sharedPreferences.getString("accountName", null); //null: no account is saved
        return accountName;
    }

    /**
     * Create the API service with the current credential
     *
     * @return YouTube service object
     */
    public com.google.api.services.youtube.YouTube createYouTubeService() {
        // The service is built with the singleton's credential, so each task's service uses the
        // account selected when that task was constructed.
        com.google.api.services.youtube.YouTube.Builder createService = new com.google.api.services.youtube.YouTube.Builder(httpTransport, jsonFactory, YouTubeHelper.getInstance().credential);
        createService.setApplicationName(appName);
        createService.setRootUrl(HostOverride.url(com.google.api.services.youtube.YouTube.DEFAULT_ROOT_URL));
        return createService.build();
    }

    public boolean isSignedIn() {
        if (credential == null) {
            return false;
        }

        // Check to see if a user has previously authenticated
        if (credential.getSelectedAccountName() == null) {
            // When the credential has no account yet, the saved name is tried.
            // GoogleAccountCredential drops a name whose account is not on the device, so the
            // final check reflects an account that can be used.
            String curUserName = loadAccountName();
            if (curUserName != null) {
                credential.setSelectedAccountName(curUserName); //set user name
            }
        }
        return credential.getSelectedAccountName() != null;
    }

    /**
     * Sign out the user so that a different Google account can be selected.
     */
    public void signOut() {
        // This clears the account both in memory and in preferences, so the next start opens the
        // account chooser again.
        credential.setSelectedAccountName((String) null);
        saveAccountName(null);
    }

    /**
     * AsyncTask base for API calls. Subclasses implement runInBackground, and doInBackground turns
     * any exception into a cancellation. Failures therefore arrive in onCancelled on the main
     * thread, and successes arrive in onPostExecute.
     */
    public static abstract class YouTubeTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
        private Activity activity;

        protected com.google.api.services.youtube.YouTube service = null;

        /**
         * YouTubeRequest.start sets this once execution begins. start, cancel, retry and
         * handleActivityResult read it to tell a task that has run from one that has not.
         */
        private boolean running;
        /**
         * Written on the background thread in doInBackground, then read in onCancelled and by
         * YouTubeRequest to choose between retry and a fresh start.
         */
        private Exception error = null;
        private YouTubeHelper.YouTubeTask.ErrorListener errorListener;
        private YouTubeHelper.YouTubeTask.CancelListener cancelListener;
        private YouTubeHelper.YouTubeTask.ResultCallback<Result> resultCallback;

        public YouTubeTask(Activity activity) {
            this.activity = activity;

            // The service is built when the task is constructed, so it carries the shared
            // credential as it is at that moment.
            service = YouTubeHelper.getInstance().createYouTubeService();
        }

        public interface ResultCallback<Result> {
            void onResult(Result result);
        }

        public interface ErrorListener {
            void onError(Exception error);
        }

        public interface CancelListener {
            void onCancel();
        }

        /**
         * These setters return the task so callbacks can be chained before the request starts.
         */
        public YouTubeHelper.YouTubeTask setCancelListener(YouTubeHelper.YouTubeTask.CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public YouTubeHelper.YouTubeTask setErrorListener(YouTubeHelper.YouTubeTask.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public YouTubeHelper.YouTubeTask setResultCallback(YouTubeHelper.YouTubeTask.ResultCallback<Result> callback) {
            this.resultCallback = callback;
            return this;
        }

        /**
         * Run request and return result directly
         * @param params
         * @return
         */
        abstract protected Result runInBackground(Params... params) throws Exception;

        @Override
        protected Result doInBackground(Params... params) {
            try {
                return runInBackground(params);
            } catch (Exception e) {
                // The error is stored before cancel. AsyncTask calls onCancelled instead of
                // onPostExecute for a cancelled task, and the stored error lets it tell a failure
                // from a plain cancellation.
                error = e;
                cancel(true);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A Play Services error reopens the 1002 dialog, and a recoverable auth error opens
            // the consent screen under 1001. Both come back through handleActivityResult, which
            // retries; any other error goes to the error listener.
            if (error != null) {
                if (error instanceof com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(activity, ((com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException) error).getConnectionStatusCode());
                } else if (error instanceof com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException) {
                    activity.startActivityForResult(((com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException) error).getIntent(), 1001);
                } else {
                    Log.i(getClass().getSimpleName(), "onCancelled: " + "The following error occurred: " + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            } else {
                // No error means the task was cancelled from outside, for example through
                // YouTubeRequest.cancel.
                Log.i(getClass().getSimpleName(), "onCancelled: Request cancelled.");
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);

            // The result may be null, for example from tasks whose Result type is Void.
            if (resultCallback != null) {
                resultCallback.onResult(result);
            }
        }
    }

    /**
     * The toasts are built once, on first use of this class, and then reused by start and
     * handleActivityResult.
     */
    public static class ToastHolder {
        static Toast noNetworkToast = Toast.makeText(context, R.string.no_network_connection_available, Toast.LENGTH_SHORT);
        static Toast unsupportedToast = Toast.makeText(context, R.string.google_play_services_unsupported_text, Toast.LENGTH_LONG);
    }

    /**
     * Provides a new task on each get, because an AsyncTask can be executed only once; retry
     * relies on this to run a failed call again.
     */
    public interface TaskFactory<Params, Progress, Result> extends Provider<YouTubeHelper.YouTubeTask<Params, Progress, Result>> {
    }

    /**
     * Binds one task to its activity, executor and params and moves it through the checks in
     * start. The owning activity must forward onActivityResult and onRequestPermissionsResult
     * here, so that the dialogs, chooser and permission prompt opened along the way lead back to
     * start or retry.
     */
    public class YouTubeRequest<Params, Progress, Result> {
        private YouTubeTask<Params, Progress, Result> task;
        private TaskFactory<Params, Progress, Result> factory;
        private Activity activity;
        /**
         * The params are kept so that a task created by retry runs with the same arguments.
         */
        private Params[] params;
        private Executor executor;

        public YouTubeRequest(Activity activity, TaskFactory<Params, Progress, Result> taskFactory, Executor executor, Params... params) {
            this.factory = taskFactory;
            this.activity = activity;
            // The first task is taken from the factory right away; retry replaces it later if
            // needed.
            this.task = taskFactory.get();
            this.params = params;
            this.executor = executor;
        }

        /**
         * The flow depends on the GET_ACCOUNTS permission. If it is granted and a name is saved,
         * the name is applied and start runs again. If no name is saved, or its account is no
         * longer on the device, the account picker opens with code 1000. If the permission is
         * missing, it is requested with code 1003.
         */
        private void requestAccount() {
            final String PERMISSION = Manifest.permission.GET_ACCOUNTS;
            if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(activity, new String[]{PERMISSION})) {
                String accountName = loadAccountName();
                if (accountName != null) {
                    credential.setSelectedAccountName(accountName);
                }
                if (credential.getSelectedAccount() != null) {
                    start();
                } else {
                    // Start a dialog from which the user can choose an account
                    activity.startActivityForResult(credential.newChooseAccountIntent(), 1000);
                }
            } else {
                pub.devrel.easypermissions.EasyPermissions.requestPermissions(activity, activity.getString(R.string.need_access_google_account), 1003, new String[]{PERMISSION});
            }
        }

        public void cancel() {
            // Only a task that has been executed and is not yet cancelled gets cancelled; that
            // leads to onCancelled and then the cancel listener.
            if (task.running && task != null && !task.isCancelled()) {
                task.cancel(true);
            }
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            // Codes 1002, 1001 and 1000 match the Play Services dialog, the auth consent screen
            // and the account chooser opened elsewhere in this class; other codes are ignored.
            switch (requestCode) {
                // Attempting to resolve an error related to Google Play Services
                case 1002:
                    if (resultCode == Activity.RESULT_OK) {
                        // A task that ran and failed was already cancelled in doInBackground, so
                        // retry swaps in a fresh one. A task that never ran goes back through the
                        // checks in start.
                        if (task.running && task.error != null) {
                            retry();
                        } else {
                            start();
                        }
                    } else {
                        // The user declined the fix, so any pending error is reported and the
                        // unsupported notice is shown.
                        if (task.running) {
                            if (task.errorListener != null && task.error != null) {
                                task.errorListener.onError(task.error);
                            }
                        }
                        YouTubeHelper.ToastHolder.unsupportedToast.show();
                    }
                    break;
                // User authorized the account
                case 1001:
                    // Retry needs both the user's consent and a recorded error; if consent is
                    // refused, the stored error goes to the error listener.
                    if (resultCode == Activity.RESULT_OK && task.error != null) {
                        retry();
                    } else {
                        if (task.errorListener != null && task.error != null) {
                            task.errorListener.onError(task.error);
                        }
                    }
                    break;
                // User selected a Google account
                case 1000:
                    if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                        if (SignInGuide.isActive()) {
                            SignInGuide.onAccountSelected();
                        } else {
                            TutorialHelper.onAccountSelected();
                        }

                        // saveAccountName notifies the listeners, and setting the name on the
                        // credential lets the restarted start pass the account check.
                        String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                        if (accountName != null) {
                            saveAccountName(accountName);
                            credential.setSelectedAccountName(accountName);
                            start();
                        }
                    } else {
                        if (SignInGuide.isActive()) {
                            SignInGuide.onAccountNotSelected();
                        } else {
                            TutorialHelper.onAccountNotSelected();
                        }
                    }
                    break;
            }
        }

        public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Only the GET_ACCOUNTS request code is handled. A granted result re-enters start,
            // which now reaches requestAccount with the permission held.
            if (requestCode == 1003 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                start();
            }
        }

        public void start() {
            // An AsyncTask cannot be executed twice, so a task that has already run is left for
            // retry to replace.
            if (task.running) {
                return;
            }

            // The checks run in this order, and each failure returns without running the task. The
            // Play Services dialog, chooser or permission prompt leads back here through the
            // result handlers. The network case only shows a toast, so start must be called again
            // by hand.
            if (!isPlayServicesAvailable()) {
                checkPlayServices(activity);
            } else if (credential.getSelectedAccount() == null) {
                requestAccount();
            } else if (!isNetworkAvailable()) {
                ToastHolder.noNetworkToast.show();
            } else if (task != null) {
                // Executor and params are both optional; with neither, execute() runs the task on
                // AsyncTask's default serial executor.
                if (executor != null && params != null && params.length != 0) {
                    task.executeOnExecutor(executor, params);
                } else if (executor != null) {
                    task.executeOnExecutor(executor);
                } else if (params != null && params.length != 0) {
                    task.execute(params);
                } else {
                    task.execute();
                }
                task.running = true;
            }
        }

        public void retry() {
            // A cancelled task, including one that failed, is replaced and set to run on
            // AsyncTask's shared thread pool. Any other task is only cancelled, so a later retry
            // call is needed to run a fresh one.
            if (task.running && task.isCancelled()) {
                // The new task's running flag is false, so start passes its guard and runs the
                // checks again with the stored params.
                task = factory.get();
                executor = AsyncTask.THREAD_POOL_EXECUTOR;
                start();
            } else {
                task.cancel(true);
            }
        }
    }
}
