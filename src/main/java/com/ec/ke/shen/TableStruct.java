package com.ec.ke.shen;

import java.util.LinkedHashMap;

/**
 * A table's columns in order, each with its SQL type.
 */
public class TableStruct extends LinkedHashMap<String, String> {
}
