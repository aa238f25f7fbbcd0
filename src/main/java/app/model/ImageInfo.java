/*
 * Immutable wrapper around a single image URL string, serialized by Gson under the key imageUrl
 * and printed by toString after helper-produced text.
 */
package app.model;

import butterknife.ButterKnife$1;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {

	@SerializedName("imageUrl")
	public final String imageUrl;

	public ImageInfo(String imageUrl) {

		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String toString() {
		return new StringBuilder()
			.append(ImageInfo.class.getSimpleName())
			.append(ButterKnife$1.concat("", -9))
			.append(imageUrl)
			.append("")
			.toString();
	}
}
