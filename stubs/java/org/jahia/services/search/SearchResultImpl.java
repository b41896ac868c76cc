/* Stands in for the host CMS API: the plain search result. */
package org.jahia.services.search;

import org.jahia.data.search.JahiaSearchResult;

public class SearchResultImpl extends JahiaSearchResult implements SearchResult {
}
