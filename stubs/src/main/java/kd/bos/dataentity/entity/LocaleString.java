package kd.bos.dataentity.entity;

import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the host platform's LocaleString: a text per locale, read in the JVM's default
 * locale, else in zh_CN.
 */
public class LocaleString {
	private final Map<String, String> texts;

	private LocaleString(Map<String, String> texts) {
		this.texts = texts;
	}

	public static LocaleString fromMap(Map<String, String> texts) {
		return new LocaleString(texts);
	}

	public String getLocaleValue() {
		String text = texts.get(Locale.getDefault().toString());
		return text != null ? text : texts.get("zh_CN");
	}
}
