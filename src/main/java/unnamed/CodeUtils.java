/*
 * Packs pairs of integer codes into PackedCode values and measures the gap between two of them
 * with PackedCode.difference.
 */
package unnamed;

public abstract class CodeUtils {

    /**
     * The first code is 7 when strategy is at most 0, and 516 only for strategy 2 with stateCode
     * 1040; otherwise it is carrotCode. For example, (1040, 3, 2, 9) gives of(516, 3), while
     * (1041, 3, 2, 9) gives of(9, 3).
     */
    public static PackedCode buildCode(int stateCode, int triggerCode, int strategy, int carrotCode) {
        return PackedCode.of(
                strategy <= 0 ? 7 : strategy == 2 && stateCode == 1040 ? 516 : carrotCode,
                triggerCode);
    }

    /**
     * Delegates the first code to ParcelableCodeRecord.computeCode and puts dimension in the
     * second position.
     */
    public static PackedCode buildCode(int stateCode, int triggerCode, int strategy, int carrotCode, int dimension, boolean enableFlag) {
        int reifiedCode = ParcelableCodeRecord.computeCode(stateCode, triggerCode, strategy, carrotCode, enableFlag);
        return PackedCode.of(reifiedCode, dimension);
    }

    /**
     * Parameters are not grouped by side, so pass each one by position with care. The A values go
     * through the four-argument builder; the B values, with dimension and enableFlag, go through
     * the six-argument one.
     */
    public static int distance(
            int stateCodeB,
            int stateCodeA,
            int carrotCodeB,
            int triggerCodeA,
            int strategyA,
            int triggerCodeB,
            int dimension,
            int strategyB,
            int carrotCodeA,
            boolean enableFlag
    ) {
        PackedCode packedCode1 = buildCode(stateCodeA, triggerCodeA, strategyA, carrotCodeA);
        PackedCode packedCode2 = buildCode(stateCodeB, triggerCodeB, strategyB, carrotCodeB, dimension, enableFlag);

        return packedCode1.difference(packedCode2);
    }

    public static int distance(
            int stateCodeA,
            int triggerCodeA,
            int strategyA
    ) {
        // Both values share strategyA as their first code, so only stateCodeA and triggerCodeA
        // differ; both are logged at error level before the difference is returned.
        PackedCode packedCode1 = PackedCode.of(strategyA, stateCodeA);
        PackedCode packedCode2 = PackedCode.of(strategyA, triggerCodeA);

        Logger3.error(packedCode1.toString());
        Logger3.error(packedCode2.toString());
        return packedCode1.difference(packedCode2);
    }
}
