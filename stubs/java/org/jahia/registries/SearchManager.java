/* Stands in for the host CMS API: the search manager, keeping the search handlers by name. */
package org.jahia.registries;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jahia.data.search.JahiaSearchHit;
import org.jahia.services.containers.JahiaContainer;
import org.jahia.services.search.SearchResult;

public class SearchManager {
	private final Map handlers = new HashMap();

	/** Ships the "containers" handler: a hit for each container of any list that matches the query. */
	public SearchManager() {
		addSearchHandler("containers", new SearchHandler() {
			public void search(String query, SearchResult result) {
				Iterator it = ServicesRegistry.getInstance().getJahiaContainersService()
					.getContainers().iterator();
				while (it.hasNext()) {
					JahiaContainer container = (JahiaContainer) it.next();
					if (container.matches(query)) {
						result.addHit(new JahiaSearchHit(Integer.valueOf(container.getID())));
					}
				}
			}
		});
	}

	public void addSearchHandler(String name, SearchHandler handler) {
		handlers.put(name, handler);
	}

	/** The handler of that name, or null. */
	public SearchHandler getSearchHandler(String name) {
		return ((SearchHandler) handlers.get(name));
	}
}
