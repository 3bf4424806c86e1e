/*
 * Reports which loader this build targets by returning the fixed string "fabric".
 */
package architectury_inject_CatoAPI_common_0d4e624d22474e14b40da279bfe87289_af343a75e047d3c2ffd0bd9a52a3aaef2ee94cd11c5cc4d25ed5aec51f123805CatoAPICommon121211betadevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
