/* Stands in for the host CMS API: a load request, with its locales. */
package org.jahia.services.version;

import java.util.ArrayList;
import java.util.List;

public class EntryLoadRequest {
	/** The current version, with no locale. */
	public static final EntryLoadRequest CURRENT = new EntryLoadRequest(new ArrayList());
	private final List locales;

	public EntryLoadRequest(List locales) {
		this.locales = locales;
	}

	/** The locales, a List of Locale. */
	public List getLocales() {
		return (locales);
	}
}
