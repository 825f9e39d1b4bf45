/*
 * UserBrief extended with profile text fields and three helpers that read inherited and own
 * fields.
 */
package app.model;

/**
 * 用户主页信息: a UserBrief with the cover, profile texts, level and counts. sex "1" is male;
 * isRead "1" means there are unread messages; attentionLabel is a comma list.
 */
public class UserOtherInfoEntity extends UserBrief {

	public static final long serialVersionUID = 1L;

	public String coverThumbnail;
	public String signature;
	public String introduce;
	public String identityInfo;
	public String productType;
	public String level;
	public String isRead;
	public String praisesCount;
	public String attentionsCount;

	public String[] getAttentionLabels() {
		if (attentionLabel != null) {
			// null gives null. "a,b" gives two labels and "a" gives one, while "" or "  " gives an
			// empty array. "a," gives ["a"], since split drops the trailing empty.
			return attentionLabel.contains(",") ? attentionLabel.split(",") : !attentionLabel.trim().isEmpty() ? new String[]{attentionLabel} : new String[0];
		} else {
			return null;
		}
	}

	public boolean isMale() {
		// Writing "1".equals puts the constant first, so a null sex reads false instead of
		// throwing.
		return "1".equals(sex);
	}

	public boolean hasNewMsg() {
		// Likewise, a null isRead reads false.
		return "1".equals(isRead);
	}
}
