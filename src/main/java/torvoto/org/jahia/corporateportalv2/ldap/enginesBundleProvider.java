package torvoto.org.jahia.corporateportalv2.ldap;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.log4j.Logger;
import org.displaytag.localization.I18nResourceProvider;
import org.displaytag.localization.LocaleResolver;

/**
 * <p>Display tag resource provider for the JahiaEnginesResources bundle.
 * It's just a simple object that reads a ResourceBundle and returns a String</p>
 */
public class enginesBundleProvider
	implements I18nResourceProvider, LocaleResolver {

	Logger log = Logger.getLogger(enginesBundleProvider.class);

	public enginesBundleProvider() {
		log.debug("instanciating");
	}

	/**
	 * get the resource string
	 * @param key ressource key
	 * @param code text shown in the error marker when the key can't be resolved
	 * @param tag calling tag
	 * @param pgc pageContext
	 * @return resource string
	 */
	public String getResource(String key, String code, Tag tag, PageContext pgc) {
		String localizedString = null;
		try {
			// The bundle is resolved on every call, using the locale chosen by resolveLocale for
			// this request.
			ResourceBundle bundle =
					ResourceBundle.getBundle("JahiaEnginesResources",
											 resolveLocale( (HttpServletRequest)
							pgc.getRequest()));
			localizedString = bundle.getString(key);
			log.debug("key is:" + key + " = " + localizedString);
			System.out.println("key is:" + key + " = " + localizedString);

		}
		catch (NullPointerException ex) {
			// A null page context or null key ends here. The page gets "!!NPE:" followed by code
			// instead of an exception.
			log.debug(ex);
			localizedString = "!!NPE:" + code;
		}
		catch (MissingResourceException ex2) {
			// A missing bundle or missing key gives "!!MRE:" followed by code. A null code shows
			// as "null".
			log.debug(ex2);
			localizedString = "!!MRE:" + code;

		}
		return localizedString;
	}

	public Locale resolveLocale(HttpServletRequest request) {
		// A locale stored in the session under this attribute wins over the request's own locale.
		// getSession() creates a session if none exists.
		Locale requestedLocale =
				(Locale) request.getSession().
				getAttribute("org.jahia.services.multilang.currentlocale");
		if (requestedLocale == null) {
			requestedLocale = request.getLocale();

		}
		return requestedLocale;
	}

	/** Holds value of property enginesBundleProviderClass. */
	static Class enginesBundleProviderClass;

	static Class classForName(String className) {
		try {
			Class newClass = Class.forName(className);
			return newClass;
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
