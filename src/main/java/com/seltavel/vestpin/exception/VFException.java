package com.seltavel.vestpin.exception;

/**
 * Exception type.
 */
public class VFException extends Exception {

    public ErrorContents content;

    /**
     * Instantiates a new Vf exception.
     *
     * @param errorCode the error code
     */
    public VFException(int errorCode){
        this.content = ErrorContents.getErrorContents(errorCode);
    }

    /**
     * Instantiates a new Vf exception.
     *
     * @param errorCode the error code
     * @param message   the message
     */
    public VFException(int errorCode, String message) {
        this.content.code = errorCode;
        this.content.message = message;
    }

    /**
     * Instantiates a new Vf exception.
     *
     * @param content the content
     */
    public VFException(ErrorContents content) {
        this.content = content;
    }

    /**
     * Gets error code.
     *
     * @return the error code
     */
    public int getErrorCode() {

        return  content.getCode();
    }

    /**
     * Gets error message.
     *
     * @return the error message
     */
    public String getErrorMessage() {

        return content.getMessage();
    }

    /**
     * Web error type.
     */
    public enum Web_Error {
        /**
         * Success web error.
         */
        SUCCESS("0", "SUCCESS"),
        /**
         * Fail web error.
         */
        FAIL("-1000", "FAIL"),
        /**
         * Error initialize web error.
         */
        ERROR_INITIALIZE("-1100", "ERROR_INITIALIZE"),
        /**
         * Error initialize unreg web error.
         */
        ERROR_INITIALIZE_UNREG("-1101", "ERROR_INITIALIZE_UNREG"),
        /**
         * Error initialize not supported web error.
         */
        ERROR_INITIALIZE_NOT_SUPPORTED("-1102", "ERROR_INITIALIZE_NOT_SUPPORTED"),
        /**
         * Error initialize already reg web error.
         */
        ERROR_INITIALIZE_ALREADY_REG("-1103", "ERROR_INITIALIZE_ALREADY_REG"),
        /**
         * Error register web error.
         */
        ERROR_REGISTER("-1200", "ERROR_REGISTER"),
        /**
         * Error register not matched web error.
         */
        ERROR_REGISTER_NOT_MATCHED("-1201", "ERROR_REGISTER_NOT_MATCHED"),
        /**
         * Error register canceled web error.
         */
        ERROR_REGISTER_CANCELED("-1202", "ERROR_REGISTER_CANCELED"),
        /**
         * Error register system lock web error.
         */
        ERROR_REGISTER_SYSTEM_LOCK("-1203", "ERROR_REGISTER_SYSTEM_LOCK"),
        /**
         * Error register not supported web error.
         */
        ERROR_REGISTER_NOT_SUPPORTED("-1204", "ERROR_REGISTER_NOT_SUPPORTED"),
        /**
         * Error login web error.
         */
        ERROR_LOGIN("-1300", "ERROR_LOGIN"),
        /**
         * Error login not matched web error.
         */
        ERROR_LOGIN_NOT_MATCHED("-1301", "ERROR_LOGIN_NOT_MATCHED"),
        /**
         * Error login system lock web error.
         */
        ERROR_LOGIN_SYSTEM_LOCK("-1302", "ERROR_LOGIN_SYSTEM_LOCK"),
        /**
         * Error login not supported web error.
         */
        ERROR_LOGIN_NOT_SUPPORTED("-1303", "ERROR_LOGIN_NOT_SUPPORTED"),
        /**
         * Error login canceled web error.
         */
        ERROR_LOGIN_CANCELED("-1304", "ERROR_LOGIN_CANCELED"),
        /**
         * Error biometry denied app web error.
         */
        ERROR_BIOMETRY_DENIED_APP("-1401", "ERROR_BIOMETRY_DENIED_APP"),
        /**
         * Error biometry changed web error.
         */
        ERROR_BIOMETRY_CHANGED("-1402", "ERROR_BIOMETRY_CHANGED"),

        /**
         * Error biometry not enrolled web error.
         */
        ERROR_BIOMETRY_NOT_ENROLLED("-1403", "ERROR_BIOMETRY_NOT_ENROLLED"),
        /**
         * Error crypto get data web error.
         */
        ERROR_CRYPTO_GET_DATA("-1800", "ERROR_CRYPTO_GET_DATA"),
        /**
         * Error crypto set data web error.
         */
        ERROR_CRYPTO_SET_DATA("-1801", "ERROR_CRYPTO_SET_DATA");

        public String code;

        public String message;

        Web_Error(String code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Gets code.
         *
         * @return the code
         */
        public String getCode() {
            return code;
        }

        /**
         * Gets message.
         *
         * @return the message
         */
        public String getMessage() {
            return message;
        }
    }

    /**
     * Error contents type.
     */
    public enum ErrorContents{
        /**
         * Input is null error error contents.
         */
        INPUT_IS_NULL_ERROR(-101, "Input is null."),
        /**
         * Invalid json type error error contents.
         */
        INVALID_JSON_TYPE_ERROR(-102, "Invalid Json."),
        /**
         * Invalid json format error error contents.
         */
        INVALID_JSON_FORMAT_ERROR(-103, "Invalid Json format."),
        /**
         * Invalid opertation type error error contents.
         */
        INVALID_OPERTATION_TYPE_ERROR(-104, "Invalid Operation."),
        /**
         * The Illegal state.
         */
        ILLEGAL_STATE(-105, "Illegal State."),
        /**
         * Cipher input is null error error contents.
         */
        CIPHER_INPUT_IS_NULL_ERROR(-201, "Cipher Input is null"),
        /**
         * Cipher no such algorithm error error contents.
         */
        CIPHER_NO_SUCH_ALGORITHM_ERROR(-202, "No Such Algorithm Exception"),
        /**
         * Cipher no such padding error error contents.
         */
        CIPHER_NO_SUCH_PADDING_ERROR(-203, "No Such Padding Exception"),
        /**
         * Cipher invalid key error error contents.
         */
        CIPHER_INVALID_KEY_ERROR(-204, "Invalid Key Exception"),
        /**
         * Cipher invalid algorithm parameter error error contents.
         */
        CIPHER_INVALID_ALGORITHM_PARAMETER_ERROR(-205, "Invalid Algorithm Parameter Exception"),
        /**
         * Cipher illegal block size error error contents.
         */
        CIPHER_ILLEGAL_BLOCK_SIZE_ERROR(-206, "Illegal Block Size Exception"),
        /**
         * Cipher bad padding error error contents.
         */
        CIPHER_BAD_PADDING_ERROR(-207, "Bad Padding Exception"),
        /**
         * Cipher kdf error error contents.
         */
        CIPHER_KDF_ERROR(-208, "Bad Padding Exception"),

        /**
         * Library load fail error contents.
         */
        LIBRARY_LOAD_FAIL(-400, "VestPin Library load fail."),
        /**
         * Save item fail error contents.
         */
        SAVE_ITEM_FAIL(-401, "Save Item Fail."),
        /**
         * Remove item fail error contents.
         */
        REMOVE_ITEM_FAIL(-401, "Remove Item Fail"),
        /**
         * Register fail error contents.
         */
        REGISTER_FAIL(-402, "Register Fail."),
        /**
         * Fingerprint not matched error contents.
         */
        FINGERPRINT_NOT_MATCHED(-501, "fingerprint is not matched."),
        /**
         * Fingerprint system lock error contents.
         */
        FINGERPRINT_SYSTEM_LOCK(-503, "system lock"),
        /**
         * Unknown exception error contents.
         */
        UNKNOWN_EXCEPTION(-999, "Unknown Exception.");

        public int code;

        public String message;

        ErrorContents(int code) {
            this.code = code;
            this.message = message;
        }

        ErrorContents(int code, String message){
            this.code = code;
            this.message = message;
        }

        /**
         * Gets error contents.
         *
         * @param errorCode the error code
         * @return the error contents
         */
        public static ErrorContents getErrorContents(int errorCode){

            for(ErrorContents error : ErrorContents.values())
                if(error.getCode() == errorCode)
                    return error;

            return UNKNOWN_EXCEPTION;
        }

        /**
         * Gets code.
         *
         * @return the code
         */
        public int getCode(){ return code; }

        /**
         * Gets message.
         *
         * @return the message
         */
        public String getMessage(){ return message; }

    }
}
