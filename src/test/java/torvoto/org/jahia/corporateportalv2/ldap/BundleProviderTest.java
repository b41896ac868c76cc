/*
 * Checks the admin and engines display-tag resource providers. Each looks up a title in the locale
 * stored under the host's current-locale session attribute, and falls back to the request locale
 * when that attribute is null. The two bundles give different text for the same key. A missing key
 * or a null page context gives a marker string instead of text. page() builds the mocked request
 * chain that each provider reads.
 */
package torvoto.org.jahia.corporateportalv2.ldap;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import org.displaytag.localization.I18nResourceProvider;
import org.junit.Test;

public class BundleProviderTest {

	/**
	 * Mockito gives null for any call that is not stubbed here, so passing a null sessionLocale
	 * makes the session hold no locale. This is how the fallback case is set up.
	 */
	private static PageContext page(Locale sessionLocale, Locale requestLocale) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpSession session = mock(HttpSession.class);
		when(request.getSession()).thenReturn(session);
		when(session.getAttribute("org.jahia.services.multilang.currentlocale"))
			.thenReturn(sessionLocale);
		when(request.getLocale()).thenReturn(requestLocale);
		PageContext pageContext = mock(PageContext.class);
		when(pageContext.getRequest()).thenReturn(request);
		return (pageContext);
	}

	@Test
	public void adminTitleInSessionLocale() {
		// The session holds French and the request holds English, so French text is expected; the
		// session locale wins.
		assertEquals("Nom du groupe", new adminBundleProvider().getResource("group.name",
			"groupName", null, page(Locale.FRENCH, Locale.ENGLISH)));
	}

	@Test
	public void adminTitleInRequestLocaleWithoutSessionLocale() {
		assertEquals("Nom du groupe", new adminBundleProvider().getResource("group.name",
			"groupName", null, page(null, Locale.FRENCH)));
	}

	@Test
	public void enginesTitle() {
		// This uses the same key and locales as the admin case but expects other French text, so
		// each provider reads its own bundle.
		assertEquals("Groupe", new enginesBundleProvider().getResource("group.name",
			"groupName", null, page(Locale.FRENCH, Locale.ENGLISH)));
	}

	@Test
	public void markersForMissingKeyAndPage() {
		I18nResourceProvider[] providers = {new adminBundleProvider(), new enginesBundleProvider()};
		for (int i = 0; i < providers.length; i++) {
			// A key that is not found gives the prefix "!!MRE:" followed by the title argument,
			// and a null page context gives "!!NPE:" with it; both providers must agree.
			assertEquals("!!MRE:code", providers[i].getResource("no.such.key", "code", null,
				page(null, Locale.ENGLISH)));
			assertEquals("!!NPE:code", providers[i].getResource("group.name", "code", null, null));
		}
	}
}
