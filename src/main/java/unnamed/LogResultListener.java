package unnamed;

public final class LogResultListener implements ResultListener {

    /**
     * Forwards a message to the logger at the given level.
     *
     * @param level  the level
     * @param tag    the tag
     * @param result the result
     */
    @Override
    public final void onResult(int level, String tag, String result) {
        switch (level) {
            case 1:
                Logger2.debug(tag, result);
                break;

            case 2:
                Logger2.info(tag, result);
                break;

            case 3:
                Logger2.warn(tag, result);
                break;

            case 4:
                Logger2.error(tag, result);
                break;

            case 5:
                Logger2.verbose(tag, result);
                break;

            case 6:
                Logger2.wtf(tag, result);
                break;

            default:
                break;
        }
    }
}
