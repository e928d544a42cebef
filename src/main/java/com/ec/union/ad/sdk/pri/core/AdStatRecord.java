/*
 * Database record of an ad statistic: SDK type, version, SDK position id, config, position id,
 * show type, popup id and popup count. toContentValues writes each field under a short column
 * name, using "uk" for null or empty strings, and fromCursor reads the same columns back into the
 * fields.
 */
package com.ec.union.ad.sdk.pri.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ec.ke.shen.BaseRecord;

import org.json.JSONObject;

/**
 * 统计基本信息
 */
public class AdStatRecord extends BaseRecord {
	// sdk类型
	public String sdkType;
	
	// sdk版本
	public String sdkVersion;
	
	// sdk广告位id
	public String sdkPosId;
	
	// sdk配置
	public String sdkConfig;
	
	// 广告位id
	public String posId;
	
	// 展示类型
	public String showType;
	
	// 弹出id
	public String popupId;
	
	// 弹出次数
	public int popupCount;
	
	@Override public JSONObject toJson() {
		return null;
	}
	
	@Override public <T> T fromJson(JSONObject json) {
		return null;
	}

	/**
	 * 从游标读取内容
	 */
	@Override
	public AdStatRecord fromCursor(Cursor c) {
		this.sdkType = c.getString(c.getColumnIndex("adSdkTp"));
		this.sdkVersion = c.getString(c.getColumnIndex("adSdkVer"));
		this.sdkPosId = c.getString(c.getColumnIndex("adSdkPosId"));
		this.sdkConfig = c.getString(c.getColumnIndex("adSdkConfig"));
		this.posId = c.getString(c.getColumnIndex("adPosId"));
		this.showType = c.getString(c.getColumnIndex("adShowTp"));
		this.popupId = c.getString(c.getColumnIndex("adPopupId"));
		// The count is read as a string and parsed, so a null or non-numeric value throws
		// NumberFormatException.
		this.popupCount = Integer.parseInt(c.getString(c.getColumnIndex("adPopupCount")));
		return this;
	}
	
	@Override public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		try {
			// time is inherited from BaseRecord.
			values.put("time", this.time);
			// The "uk" fallback means an empty field is read back by fromCursor as "uk", never as
			// empty.
			values.put("adSdkTp", TextUtils.isEmpty(this.sdkType) ? "uk" : this.sdkType);
			values.put("adSdkVer", TextUtils.isEmpty(this.sdkVersion) ? "uk" : this.sdkVersion);
			values.put("adSdkPosId", TextUtils.isEmpty(this.sdkPosId) ? "uk" : this.sdkPosId);
			values.put("adSdkConfig", TextUtils.isEmpty(this.sdkConfig) ? "uk" : this.sdkConfig);
			values.put("adPosId", TextUtils.isEmpty(this.posId) ? "uk" : this.posId);
			values.put("adShowTp", TextUtils.isEmpty(this.showType) ? "uk" : this.showType);
			values.put("adPopupId", TextUtils.isEmpty(this.popupId) ? "uk" : this.popupId);
			values.put("adPopupCount", this.popupCount);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return values;
	}

    @Override
    public String toString() {
        return "";
    }
}
