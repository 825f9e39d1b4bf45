/*
 * Serializable bundle of the banner lists for each slot, plus one separate single banner. Every
 * getter returns its field as stored, so a null list reaches the caller, who must check it before
 * iterating.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 广告位首页: the banners of each slot. Any list may be null.
 */
public class BannerIndexEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<BannerEntity> topBanner;
	public List<BannerEntity> oneBanner;
	public List<BannerEntity> twoBanner;
	public List<BannerEntity> threeBanner;
	public List<BannerEntity> bottomWord;
	public List<BannerEntity> bannerList;
	/**
	 * Stored on its own and never derived here from bannerList, so the two can disagree.
	 */
	public BannerEntity bannerListFirst;

	public List<BannerEntity> getTopBanner() {
		return topBanner;
	}

	public List<BannerEntity> getOneBanner() {
		return oneBanner;
	}

	public List<BannerEntity> getTwoBanner() {
		return twoBanner;
	}

	public List<BannerEntity> getThreeBanner() {
		return threeBanner;
	}

	public List<BannerEntity> getBottomWord() {
		return bottomWord;
	}

	public List<BannerEntity> getBannerList() {
		return bannerList;
	}

	public BannerEntity getBannerListFirst() {
		return bannerListFirst;
	}
}
