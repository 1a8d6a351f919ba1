/*
 * Tests whether keyword occurs as a contiguous, case-sensitive substring of text; null input or a
 * keyword longer than text gives false, and an empty keyword gives true.
 */
package com.velbedex.motoryamaha.model.helper;

public class StringMatcher {

	public static boolean match(String text, String keyword) {
		if ((text == null) || (keyword == null) || keyword.length() > text.length()) {
			return false;
		}

		boolean matched = false;

		int textIndex = 0;
		int keywordIndex = 0;

		while ((textIndex < text.length()) && (keywordIndex < keyword.length())) {
			if (isKorean(text.charAt(textIndex)) && isInitialSound(keyword.charAt(keywordIndex))) {
				// TODO : 한글 자음으로 검색을 해야하는 경우 처리
			} else {
				if (keyword.charAt(keywordIndex) == text.charAt(textIndex)) {
					textIndex++;
					keywordIndex++;
				} else if (keywordIndex > 0) {
					// After a partial match fails, the scan restarts one past where that match
					// began: for text "aab" and keyword "ab" it restarts at index 1 and matches.
					textIndex = textIndex - keywordIndex + 1;
					keywordIndex = 0;
				} else {
					textIndex++;
				}
			}
		}

		if (keywordIndex == keyword.length()) {
			matched = true;
		}

		return matched;
	}

	private static boolean isKorean(char c) {
		// not implemented; always false
		return false;
	}

	private static boolean isInitialSound(char c) {
		// not implemented; always false
		return false;
	}
}
