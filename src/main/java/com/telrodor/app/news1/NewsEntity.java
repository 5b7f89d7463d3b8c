/*
 * Plain data holder for one news item, passed between screens as a Parcelable and stored column
 * for column by NewsSQLAdapter. Every field is a string and may be null.
 */
package com.telrodor.app.news1;

import android.os.Parcel;
import android.os.Parcelable;

/** One news item; a Parcel carries every field, content included. */
public class NewsEntity implements Parcelable {
	/**
	 * Numeric text; NewsSQLAdapter sorts ids as integers.
	 */
	private String id;
	private String title;
	private String date;
	private String source;
	private String time;
	private String typeID;
	private String content;
	private String imgUrl;
	private String newSummary;
	private String newSource;
	private String special;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTypeID() {
		return typeID;
	}

	public void setTypeID(String typeID) {
		this.typeID = typeID;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getNewSummary() {
		return newSummary;
	}

	public void setNewSummary(String newSummary) {
		this.newSummary = newSummary;
	}

	public String getNewSource() {
		return newSource;
	}

	public void setNewSource(String newSource) {
		this.newSource = newSource;
	}

	public String getSpecial() {
		return special;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	@Override
	public int describeContents() {
		// 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// All eleven fields go as one string array in a fixed order. createFromParcel reads them
		// back by the same index, so a new field must go in the same place in both, and in
		// NewsSQLAdapter's FIELDS as well.
		dest.writeStringArray(new String[] { id, title, date, source, time, typeID, content, imgUrl, newSummary, newSource, special });
	}

	public static final Parcelable.Creator<NewsEntity> CREATOR = new Parcelable.Creator<NewsEntity>() {
		@Override
		public NewsEntity createFromParcel(Parcel source) {
			// Indexes match writeToParcel, from 0 for id through 10 for special.
			String[] v = source.createStringArray();
			NewsEntity e = new NewsEntity();
			e.id = v[0];
			e.title = v[1];
			e.date = v[2];
			e.source = v[3];
			e.time = v[4];
			e.typeID = v[5];
			e.content = v[6];
			e.imgUrl = v[7];
			e.newSummary = v[8];
			e.newSource = v[9];
			e.special = v[10];
			return e;
		}

		@Override
		public NewsEntity[] newArray(int size) {
			return new NewsEntity[size];
		}
	};
}
