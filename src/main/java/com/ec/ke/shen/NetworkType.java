/*
 * Names mobile and Wi-Fi network types and maps the integer codes of the platform's telephony
 * network types onto them. Each constant carries a short code string that toString returns, so
 * logging or string concatenation yields, for example, "netLte" rather than the constant name.
 */
package com.ec.ke.shen;

/**
 * 网络制式枚举
 */
public enum NetworkType {
    NETWORK_TYPE_UNKNOWN("uk"),          // 未知
    NETWORK_TYPE_WIFI("wifi"),               // WIFI
    SIM_NETWORK_TYPE_GPRS("netGprs"),               // 电话网络接连类型(2G类型 GPRS)
    SIM_NETWORK_TYPE_EDGE("netEdge"),            // 电话网络接连类型(2G类型 EDGE)
    SIM_NETWORK_TYPE_UMTS("netUmts"),              // 电话网络接连类型(3G类型 UMTS)
    SIM_NETWORK_TYPE_CDMA("netCdma"),              // 电话网络接连类型(CDMA类型)
    SIM_NETWORK_TYPE_CDMA_EVDO_0("netCdmaEvdo0"),        // 电话网络接连类型(EVDO0类型)
    SIM_NETWORK_TYPE_CDMA_EVDO_A("netCdmaEvdoA"),        // 电话网络接连类型(EVDOA类型)
    SIM_NETWORK_TYPE_CDMA_1XRTT("netCdma1xRtt"),         // 电话网络接连类型(1XRTT类型)
    SIM_NETWORK_TYPE_HSDPA("netHsdpa"),             // 电话网络接连类型(2G~3G HSDPA类型)
    SIM_NETWORK_TYPE_HSUPA("netHsupa"),             // 电话网络接连类型(2G~3G HSUPA类型)
    SIM_NETWORK_TYPE_HSPA("netHspa"),              // 电话网络接连类型(2G~3G HSPA类型)
    SIM_NETWORK_TYPE_IDEN("netIden"),              // 电话网络接连类型(IDEN类型)
    SIM_NETWORK_TYPE_CDMA_EVDO_B("netCdmaEvdoB"),        // 电话网络接连类型(EVDOB类型)
    SIM_NETWORK_TYPE_LTE("netLte"),               // 电话网络接连类型(LTE类型)
    SIM_NETWORK_TYPE_EHRPD("netEhrpd");             // 电话网络接连类型(EHRPD类型)

    /**
     * The "uk" initializer is always replaced, because the constructor is the only way a constant
     * is built and each constant passes its own code.
     */
    private String code = "uk";          // 未知

    NetworkType(String code) {
        this.code = code;
    }

    /**
     * Codes 0 to 14 follow the order of TelephonyManager's NETWORK_TYPE constants; any other
     * value, whether negative or 15 and up, maps to NETWORK_TYPE_UNKNOWN. NETWORK_TYPE_WIFI is
     * never returned here.
     */
    public static NetworkType fromCode(int code) {
        switch (code) {
            case 0:
                return NETWORK_TYPE_UNKNOWN;
            case 1:
                return SIM_NETWORK_TYPE_GPRS;
            case 2:
                return SIM_NETWORK_TYPE_EDGE;
            case 3:
                return SIM_NETWORK_TYPE_UMTS;
            case 4:
                return SIM_NETWORK_TYPE_CDMA;
            case 5:
                return SIM_NETWORK_TYPE_CDMA_EVDO_0;
            case 6:
                return SIM_NETWORK_TYPE_CDMA_EVDO_A;
            case 7:
                return SIM_NETWORK_TYPE_CDMA_1XRTT;
            case 8:
                return SIM_NETWORK_TYPE_HSDPA;
            case 9:
                return SIM_NETWORK_TYPE_HSUPA;
            case 10:
                return SIM_NETWORK_TYPE_HSPA;
            case 11:
                return SIM_NETWORK_TYPE_IDEN;
            case 12:
                return SIM_NETWORK_TYPE_CDMA_EVDO_B;
            case 13:
                return SIM_NETWORK_TYPE_LTE;
            case 14:
                return SIM_NETWORK_TYPE_EHRPD;
            default:
                return NETWORK_TYPE_UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return code;
    }
}
