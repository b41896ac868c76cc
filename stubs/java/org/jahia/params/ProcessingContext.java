/* Stands in for the host CMS API: the context of a request, built by its caller. */
package org.jahia.params;

import org.jahia.services.version.EntryLoadRequest;

public class ProcessingContext {
	private final int siteID;
	private final JahiaPage page;
	private final EntryLoadRequest entryLoadRequest;

	public ProcessingContext(int siteID, JahiaPage page, EntryLoadRequest entryLoadRequest) {
		this.siteID = siteID;
		this.page = page;
		this.entryLoadRequest = entryLoadRequest;
	}

	public int getSiteID() {
		return (siteID);
	}

	public JahiaPage getPage() {
		return (page);
	}

	public EntryLoadRequest getEntryLoadRequest() {
		return (entryLoadRequest);
	}
}
