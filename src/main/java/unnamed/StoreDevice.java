/*
 * Implements NitDevice with fixed values produced by StringCipher.decrypt. getRawName and
 * getRawAlias repeat the decrypt calls that initialise storeName and storeCode, with the same
 * arguments. getName and getAlias pass those raw strings through MethodDispatcher: the call chosen
 * by GET_BYTES_METHOD turns the string into bytes, the call chosen by DECODE_METHOD receives those
 * bytes with a flag, and the result becomes a new String. Any throwable from the dispatcher is
 * rethrown unchanged through rethrowUnchecked.
 */
package unnamed;

public class StoreDevice implements NitDevice {
    public final String storeName = StringCipher.decrypt(1590599802, 1777198381,
            new byte[]{}, 1807340607, -1641384698, false);
    public final String storeCode = StringCipher.decrypt(281708908,
            new byte[]{}, -1104951149, false);

    @Override
    public boolean isEnabled() {
        // Enabled only when the decrypted text parses to a positive integer; text that is not
        // numeric makes parseInt throw NumberFormatException.
        return Integer.parseInt(StringCipher.decrypt(1551262815, new byte[]{-69}, -186424828, 1567426702, false)) > 0;
    }

    @Override
    public String getName() throws NitException {
        try {
            // Turns the raw name into bytes and decodes them through the dispatcher.
            byte[] nameBytes = (byte[]) MethodDispatcher.invoke(StringCipher.decrypt(1590599802, 1777198381,
                    new byte[]{}, 1807340607, -1641384698, false),
                    MethodDispatcher.GET_BYTES_METHOD,
                    new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{52}, 646794277, 1295785968, false)) > 1 ? 1 : 0]);
            // The flag is 2 or 1, depending on whether the parsed value exceeds 1. The same parsed
            // value also sizes args below, as 3 or 2 slots.
            int flags = Integer.parseInt(StringCipher.decrypt(528360417, -268550016, new byte[]{-37}, false)) > 1 ? 2 : 1;
            int methodId = MethodDispatcher.DECODE_METHOD;
            Object[] args = new Object[Integer.parseInt(StringCipher.decrypt(528360417, -268550016, new byte[]{-37}, false)) > 3
                    ? 3 : 2];
            // The slot indexes come from separately parsed values, so the positions of the bytes
            // and the flag in args depend on those values.
            args[Integer.parseInt(StringCipher.decrypt(new byte[]{52}, 646794277, 1295785968, false)) > 1 ? 1 : 0] = nameBytes;
            args[Integer.parseInt(StringCipher.decrypt(1551262815, new byte[]{-69}, -186424828, 1567426702, false)) <= 0 ? 0 : 1] = flags;
            // The decode call is made with a null target. Its byte result becomes a String in the
            // platform default charset.
            byte[] decoded = (byte[]) MethodDispatcher.invoke(null, methodId, args);
            return new String(decoded);
        } catch (Throwable throwable) {
            // Checked throwables escape here without wrapping, even though only NitException is
            // declared.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public String getRawName() throws NitException {
        return StringCipher.decrypt(1590599802, 1777198381,
                new byte[]{}, 1807340607, -1641384698, false);
    }

    @Override
    public void setName(String name) throws NitException {

    }

    @Override
    public void setRawName(String name) throws NitException {

    }

    @Override
    public String getAlias() throws NitException {
        try {
            // Turns the raw alias into bytes and decodes them through the dispatcher.
            byte[] aliasBytes = (byte[]) MethodDispatcher.invoke(StringCipher.decrypt(281708908,
                    new byte[]{}, -1104951149, false), MethodDispatcher.GET_BYTES_METHOD,
                    new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{52}, 646794277, 1295785968, false)) > 1 ? 1 : 0]);
            // Unlike in getName, the flag here is 2 or 3 and args has 1 or 2 slots, chosen from
            // the same parsed value with different thresholds.
            int flags = Integer.parseInt(StringCipher.decrypt(528360417, -268550016, new byte[]{-37}, false)) <= 3 ? 2 : 3;
            int methodId = MethodDispatcher.DECODE_METHOD;
            Object[] args = new Object[Integer.parseInt(StringCipher.decrypt(528360417, -268550016, new byte[]{-37}, false)) <= 1
                    ? 1 : 2];
            args[Integer.parseInt(StringCipher.decrypt(new byte[]{52}, 646794277, 1295785968, false)) > 1 ? 1 : 0] = aliasBytes;
            args[Integer.parseInt(StringCipher.decrypt(1551262815, new byte[]{-69}, -186424828, 1567426702, false)) > 0 ? 1 : 0] = flags;
            byte[] decoded = (byte[]) MethodDispatcher.invoke(null, methodId, args);
            return new String(decoded);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public String getRawAlias() throws NitException {
        return StringCipher.decrypt(281708908,
                new byte[]{}, -1104951149, false);
    }

    @Override
    public void setAlias(String alias) throws NitException {

    }

    @Override
    public void setRawAlias(String alias) throws NitException {

    }

    @Override
    public String getIdentifier() {
        // Produced by a new decrypt call each time, with no field holding it.
        return StringCipher.decrypt(new byte[]{}, 1765116997, 1508820747, 187019674, false);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is and the method never returns normally. The return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
