/*
 * In-memory index of labels and of resources grouped by classify name, used for substring search
 * over resource texts. Each classify maps to its own map from resource id to resource text. A
 * search first widens the query label to every stored label that contains it, then returns the ids
 * of that classify's resources whose text contains any of those labels. All state lives in one
 * lazily created singleton.
 */
package app.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LabelResourceManager {
	// 分类、标签、资源id、资源内容
	// 标签集合
	private HashMap<String, String> mapLabel = null;
	// 分类名+[资源集合]
	private HashMap<String, Object> mapClassifyRes = null;

	private static LabelResourceManager util = null;

	public static LabelResourceManager getInstance() {
		if (util == null) {
			synchronized (LabelResourceManager.class) {
				if (util == null) {
					util = new LabelResourceManager();
				}
			}
		}
		return util;
	}

	private LabelResourceManager() {
		mapClassifyRes = new HashMap<String, Object>();
		mapLabel = new HashMap<String, String>();
	}

	/**
	 * mapLabel works as a set: each label is stored as both key and value, and adding a label
	 * again changes nothing.
	 */
	public void addLabel(String strLabel) {
		if (!mapLabel.containsKey(strLabel)) {
			mapLabel.put(strLabel, strLabel);
		}
	}

	public void delLabel(String strLabel) {
		if (mapLabel.containsKey(strLabel)) {
			mapLabel.remove(strLabel);
		}
	}

	/**
	 * An exact stored label is returned alone; otherwise the method collects every stored label
	 * that contains strLabel as a substring, in reverse iteration order because push adds at the
	 * front. With stored labels cat and catfish, a query of cat gives [cat], fish gives [catfish],
	 * and dog gives an empty list.
	 */
	public LinkedList<String> getTargetLabel(String strLabel) {
		LinkedList<String> listLabel = new LinkedList<>();
		listLabel.clear();
		if (!mapLabel.containsKey(strLabel)) {
			Iterator iter = mapLabel.entrySet().iterator();
			// Pattern.quote makes any regex characters in the label literal, and because the
			// bracket groups can match nothing, find succeeds whenever the label occurs anywhere
			// in the key.
			String regEx = "[/s/S]*" + Pattern.quote(strLabel) + "[/s/S]*";
			Pattern pattern;
			Matcher matcher;
			pattern = Pattern.compile(regEx);
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				matcher = pattern.matcher((CharSequence) entry.getKey());
				if (matcher.find()) {
					listLabel.push((String) entry.getKey());
				}
			}
		} else {
			listLabel.push(strLabel);
		}
		return listLabel;
	}

	/**
	 * Creates the classify's map on first use; for an existing resource id the text is
	 * overwritten. The map is stored as Object, so reads cast it back to HashMap<String, String>.
	 */
	public void addResource(String strClassify, String strResId, String strValue) {
		HashMap<String, String> mapRes;
		if (mapClassifyRes.containsKey(strClassify)) {
			mapRes = (HashMap<String, String>) mapClassifyRes.get(strClassify);
		} else {
			mapRes = new HashMap<String, String>();
			mapClassifyRes.put(strClassify, mapRes);
		}
		mapRes.put(strResId, strValue);
	}

	public void delResource(String strClassify, String strResId) {
		HashMap<String, String> mapRes = null;
		if (mapClassifyRes.containsKey(strClassify)) {
			mapRes = (HashMap<String, String>) mapClassifyRes.get(strClassify);
			if (mapRes.containsKey(strResId)) {
				mapRes.remove(strResId);
			}
		}
	}

	/*
	* 从分为下的资源集合中查找，承载所有包含标签的资源id
	* */
	public LinkedList<String> searchResource(String strClassify, String strLabel) {
		// Returns null for an unknown classify and an empty list when nothing matches. An id is
		// pushed once per matching label: with stored labels cat and catfish, the query at widens
		// to both, so a resource whose text is catfish soup has its id pushed twice.
		if (mapClassifyRes.containsKey(strClassify)) {
			LinkedList<String> listResId = new LinkedList<String>();
			LinkedList<String> listLabel = getTargetLabel(strLabel);
			Pattern pattern;
			Matcher matcher;
			HashMap<String, String> mapRes = (HashMap<String, String>) mapClassifyRes.get(strClassify);
			Iterator iter = mapRes.entrySet().iterator();
			listResId.clear();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				Iterator iterLabel = listLabel.iterator();
				String strTemp;
				while (iterLabel.hasNext()) {
					strTemp = (String) iterLabel.next();
					// The pattern is rebuilt for every pair of resource and label, and it matches
					// whenever the label appears in the resource text.
					String regEx = "[/s/S]*" + Pattern.quote(strTemp) + "[/s/S]*";
					pattern = Pattern.compile(regEx);
					matcher = pattern.matcher((CharSequence) entry.getValue());
					if (matcher.find()) {
						listResId.push((String) entry.getKey());
					}
				}
			}
			return listResId;
		}
		return null;
	}
}
