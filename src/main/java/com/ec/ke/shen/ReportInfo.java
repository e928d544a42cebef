/*
 * Holds thirteen string values for a report, which Gson serializes under the short JSON keys x1 to
 * x13. The getters and setters only read and write the matching field, with no checks or
 * conversion.
 */
package com.ec.ke.shen;

import com.google.gson.annotations.SerializedName;

public class ReportInfo {
    /**
     * Gson uses the SerializedName value as the JSON key, not the field name, so renaming a field
     * keeps the wire format while changing "x1" alters it.
     */
    @SerializedName("x1")
    private String value1;
    @SerializedName("x2")
    private String value2;
    @SerializedName("x3")
    private String value3;
    @SerializedName("x4")
    private String value4;
    @SerializedName("x5")
    private String value5;
    @SerializedName("x6")
    private String value6;
    @SerializedName("x7")
    private String value7;
    @SerializedName("x8")
    private String value8;
    @SerializedName("x9")
    private String value9;
    /**
     * A field that is never set stays null, and Gson by default leaves null fields out when
     * writing JSON, so those keys are absent from the output rather than present as null.
     */
    @SerializedName("x10")
    private String value10;
    @SerializedName("x11")
    private String value11;
    @SerializedName("x12")
    private String value12;
    /**
     * Any field added later needs its own unique SerializedName, because Gson rejects a class in
     * which two fields map to the same key.
     */
    @SerializedName("x13")
    private String value13;

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public String getValue9() {
        return value9;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public String getValue10() {
        return value10;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    public String getValue11() {
        return value11;
    }

    public void setValue11(String value11) {
        this.value11 = value11;
    }

    public String getValue12() {
        return value12;
    }

    public void setValue12(String value12) {
        this.value12 = value12;
    }

    public String getValue13() {
        return value13;
    }

    public void setValue13(String value13) {
        this.value13 = value13;
    }
}
