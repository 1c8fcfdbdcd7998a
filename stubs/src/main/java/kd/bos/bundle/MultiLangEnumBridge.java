package kd.bos.bundle;

/**
 * Stand-in for the host platform's MultiLangEnumBridge: there are no language packs here, so the
 * text it was made with is what it loads.
 */
public class MultiLangEnumBridge {
	private final String text;

	public MultiLangEnumBridge(String text, String key, String project) {
		this.text = text;
	}

	public String loadKDString() {
		return text;
	}
}
