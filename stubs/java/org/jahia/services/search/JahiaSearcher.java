/* Stands in for the host CMS API: the base of the searchers that the host's pages call. */
package org.jahia.services.search;

import java.util.ArrayList;

import org.jahia.data.search.JahiaSearchResult;
import org.jahia.exceptions.JahiaException;
import org.jahia.params.ProcessingContext;

public abstract class JahiaSearcher {
	private String query;

	public void setQuery(String query) {
		this.query = query;
	}

	public abstract JahiaSearchResult search(String query, ProcessingContext ctx)
		throws JahiaException;

	/** The codes of the locales searched. */
	public abstract ArrayList getLanguageCodes();

	/** Searches through the named search handlers into one result. */
	protected abstract SearchResult doSearch(String query, String[] handlers, ProcessingContext ctx)
		throws JahiaException;
}
