package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionStore {

   public static SessionStore getInstance() {
      return ServiceHolder2.getInstance();
   }

   public final String keyToken = NfcFeedbackTask.decode("");
   public final String keySeparator = ConfigFetchThread.decode("");
   public final String keyUser = NfcFeedbackTask.decode("");
   public final String keyDate = ConfigFetchThread.decode("");

   public static final String KEY_PREFIX = ConfigFetchThread.decode("");
   public SharedPreferences prefs;
   public SharedPreferences.Editor editor;

   public String getSavedToken() {
      return prefs.getString(NfcFeedbackTask.decode(""), null);
   }

   public String getSavedUser() {
      return prefs.getString(NfcFeedbackTask.decode(""), null);
   }

   public void saveTimestamp() {
      if (editor == null || prefs == null)
         return;

      Date now = new Date(System.currentTimeMillis());
      DateFormat df = new SimpleDateFormat(NfcFeedbackTask.decode(""));
      editor.putString(ConfigFetchThread.decode(""), df.format(now));
   }

   public String getSavedPhone() {
      return prefs.getString(NfcFeedbackTask.decode(""), null);
   }

   public void commit() {
      if (editor == null || prefs == null)
         return;

      editor.apply();
   }

   public void saveValue(String key) {
      if (editor == null || prefs == null)
         return;

      editor.putString(ConfigFetchThread.decode(""), key);
   }

   public String getSavedEmail() {
      return prefs.getString(ConfigFetchThread.decode(""), null);
   }

   public void clear() {
      if (editor == null)
         return;

      editor.clear();
      editor.apply();
   }

   public void init(Context context) {
      if (context == null)
         return;

      prefs = context.getSharedPreferences(context.getApplicationContext().getPackageName() + ConfigFetchThread.decode("") + NfcFeedbackTask.decode(""),Context.MODE_PRIVATE);
      editor = prefs.edit();
   }
   
   public void saveString(String key) {
      if (editor == null || prefs == null)
         return;

      editor.putString(NfcFeedbackTask.decode(""), key);
   }
   
   public void saveFlag(boolean flag) {
      if (editor == null || prefs == null)
         return;

      if (flag)
         editor.putString(NfcFeedbackTask.decode(""), ConfigFetchThread.decode(""));
      else
         editor.putString(NfcFeedbackTask.decode(""), ConfigFetchThread.decode(""));
   }   

   public boolean isComplete() {
      if (prefs == null)
         return false;

      if (StringUtils2.isBlank(prefs.getString(NfcFeedbackTask.decode(""), null)))
         return false;

      if (StringUtils2.isBlank(prefs.getString(ConfigFetchThread.decode(""), null)))
         return false;

      if (StringUtils2.isBlank(prefs.getString(NfcFeedbackTask.decode(""), null)))
         return false;

      return !StringUtils2.isBlank(prefs.getString(ConfigFetchThread.decode(""), null));
   }

   @Override
   @NonNull
   public String toString() {
      if (!this.isComplete())
         return null;

      return ConfigFetchThread.decode("") + this.getSavedUser() + NfcFeedbackTask.decode("") + ConfigFetchThread.decode("") + NfcFeedbackTask.decode("") + this.getSavedToken() + ConfigFetchThread.decode("") + NfcFeedbackTask.decode("") + ConfigFetchThread.decode("") + this.getSavedPhone() + NfcFeedbackTask.decode("") + ConfigFetchThread.decode("") + NfcFeedbackTask.decode("") + this.getSavedEmail();
   }


   public String getPendingId() {
      return prefs.getString(NfcFeedbackTask.decode(""), null);
   }

   public String getPendingKey() {
      return prefs.getString(ConfigFetchThread.decode(""), null);
   }

   public void clearPending() {
      clear();
   }
}
