/*
 * Checks the form-generator searcher against the stubbed containers. A query finds containers, and
 * the "team" values of those first hits drive a second search of the list. searchContainerIds
 * joins those values. getLanguageCodes follows the load request's locale order, and doSearch runs
 * named handlers in turn into one result. putContainers sets up three containers plus a "tag"
 * handler.
 */
package torvoto.org.jahia.corporateportalv2.search;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jahia.data.search.JahiaSearchHit;
import org.jahia.params.JahiaPage;
import org.jahia.params.ProcessingContext;
import org.jahia.registries.JahiaContainersService;
import org.jahia.registries.SearchHandler;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.search.SearchResult;
import org.jahia.services.version.EntryLoadRequest;
import org.junit.BeforeClass;
import org.junit.Test;

public class FormGeneratorContainerSearcherTest {
	private static final EntryLoadRequest loadRequest =
		new EntryLoadRequest(Arrays.asList(Locale.FRANCE, Locale.ENGLISH));
	private static final ProcessingContext ctx =
		new ProcessingContext(7, new JahiaPage(77), loadRequest);
	/**
	 * These IDs are set once in putContainers. The tests compare hit keys against them rather than
	 * literals, because IDs depend on how many containers were added before.
	 */
	private static int zoe, yann, xavier;

	private static Map fields(String name, String team) {
		Map fields = new HashMap();
		fields.put("name", name);
		fields.put("team", team);
		return (fields);
	}

	@BeforeClass
	public static void putContainers() {
		JahiaContainersService service = ServicesRegistry.getInstance().getJahiaContainersService();
		// The list is placed on page 77 of site 7, the page and site held by ctx.
		int listID = service.addContainerList("searchtest", 77, 7);
		zoe = service.addContainer(listID, fields("Zoe Kappa", "quartz"));
		yann = service.addContainer(listID, fields("Yann Lambda", "quartz"));
		xavier = service.addContainer(listID, fields("Xavier Mu", "onyx"));
		ServicesRegistry.getInstance().getJahiaSearchService().getSearchManager().addSearchHandler(
			"tag", new SearchHandler() {
				public void search(String query, SearchResult result) {
					// The handler adds a single hit keyed "tag:" plus the query, which shows where
					// this handler ran in the order.
					result.addHit(new JahiaSearchHit("tag:" + query));
				}
			});
	}

	private static FormGeneratorContainerSearcher searcher() throws Exception {
		return (new FormGeneratorContainerSearcher("searchtest", ctx, "", loadRequest, "team"));
	}

	private static List keys(List hits) {
		List keys = new ArrayList();
		for (Iterator it = hits.iterator(); it.hasNext(); ) {
			keys.add(((JahiaSearchHit) it.next()).getSearchHitObjectKey());
		}
		return (keys);
	}

	@Test
	public void searchesWithTheFieldValuesOfTheFirstHits() throws Exception {
		// "zoe" hits Zoe Kappa, whose team is quartz; searching quartz then hits zoe and yann, in
		// container order. "nobody" hits nothing, so the result is empty.
		assertEquals(Arrays.asList(zoe, yann), keys(searcher().search("zoe", ctx).results()));
		assertEquals(Arrays.asList(), keys(searcher().search("nobody", ctx).results()));
	}

	@Test
	public void joinsTheFieldValuesOfTheHits() throws Exception {
		// "kappa mu" hits Zoe (quartz) and Xavier (onyx), and each value is followed by a space.
		assertEquals("quartz onyx ", searcher().searchContainerIds("kappa mu", ctx));
	}

	@Test
	public void givesTheLanguageCodesInOrder() throws Exception {
		// Locale.FRANCE prints as "fr_FR" and Locale.ENGLISH as "en", in the load request's order.
		assertEquals(Arrays.asList("fr_FR", "en"), searcher().getLanguageCodes());
	}

	@Test
	public void searchesThroughTheHandlersInOrder() throws Exception {
		// The "containers" handler adds xavier, then "tag" adds "tag:onyx", so hits follow the
		// handler array. An empty array gives no hits.
		assertEquals(Arrays.asList(xavier, "tag:onyx"),
			keys(searcher().doSearch("onyx", new String[] {"containers", "tag"}, ctx).results()));
		assertEquals(Arrays.asList(), searcher().doSearch("onyx", new String[0], ctx).results());
	}
}
