package app.core;

public interface PageActionCallback {
    void onStop();
    
    void onRetry();
    
    void onShowError(DelegateHolder units);
    
    void onStart();
    
    void onToggle(boolean isNfcRequired);
    
    void onShowResult(DelegateHolder units);
}
