package torvoto.org.jahia.corporateportalv2.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jahia.data.search.JahiaSearchHit;
import org.jahia.data.search.JahiaSearchResult;
import org.jahia.exceptions.JahiaException;
import org.jahia.params.ProcessingContext;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.containers.ContentContainer;
import org.jahia.services.search.ContainerSearcher;
import org.jahia.services.search.JahiaSearcher;
import org.jahia.services.search.SearchResult;
import org.jahia.services.search.SearchResultImpl;
import org.jahia.services.version.EntryLoadRequest;

/**
 * <p>JahiaSearcher based on ContainerSearcher, but
 * which allows to do special mappings between search queries and resulting
 * JahiaSearchHit.
 *
 */

public class FormGeneratorContainerSearcher extends JahiaSearcher  {
	


    private static final org.apache.log4j.Logger 
    logger = org.apache.log4j.Logger.getLogger(FormGeneratorContainerSearcher.class);
    private String fieldName;
    /**
     * The load request defaults to CURRENT, and the list ID stays 0 until a constructor sets it.
     */
    private EntryLoadRequest loadRequest = EntryLoadRequest.CURRENT;    
    private int ctnListID = 0;
    private int siteId = -1;
    private int containerLevel = 0;
    private String containerListName;
    

	/**
	 * This constructor instantiates the ContainerSearcher
	 * with a given list ID and search query.
	 * 
	 * @param query the search query string
	 */
	public FormGeneratorContainerSearcher (int listId, String query, EntryLoadRequest loadRequest,
            String fieldName)
	{
		setCtnListID(listId);	    
		// A null load request keeps the CURRENT default.
		if (loadRequest != null) {
            setLoadRequest(loadRequest);
        }
        setQuery(query);
        this.fieldName = fieldName;
        
	} // end constructor


	/**
	 * This constructor instantiates the ContainerSearcher
	 * with the container list name of the site set with ProcessingContext,
	 * and a given  search query.
	 * 
	 * @param containerListName the container list name
	 * @param ctx the ProcessingContext
	 *            to set query and entry load request.
	 * @param query the search query string
	 */
	public FormGeneratorContainerSearcher (String containerListName, ProcessingContext ctx, 
	        String query, EntryLoadRequest loadRequest, String fieldName)
            throws JahiaException {
	    // The name is resolved against the context page's ID. If the name is null or not found
	    // (-1), ctnListID stays 0.
	    if (containerListName != null) {
	        int listId = ServicesRegistry.getInstance()
	            .getJahiaContainersService().getContainerListID(
	                containerListName, ctx.getPage().getID());
	        if (listId != -1) {
	            setCtnListID(listId);
	        }
	    }
		setQuery(query);	
        if (loadRequest != null) {
            setLoadRequest(loadRequest);
        }
        // Only this constructor sets containerListName. Through the other constructor it stays
        // null when searchContainerIds uses it.
        this.containerListName = containerListName;
        this.fieldName = fieldName;
	} // end constructor		
	
    /**
     * Searches by site and list name, then joins each hit's fieldName value, each followed by a
     * space. For example, hits with values "12" and "40" give "12 40 ". The search uses
     * loadRequest, while containers are read with the context's load request.
     */
    public String searchContainerIds (String query, ProcessingContext ctx) throws JahiaException {
        Iterator hits = new ContainerSearcher(ctx.getSiteID(),
                        containerListName, query, loadRequest).search(query, ctx).results().iterator();
        StringBuffer buff = new StringBuffer();
        ContentContainer ctnContainer = null;
        JahiaSearchHit hit;
        try {
            while (hits.hasNext()) {
                hit = (JahiaSearchHit) hits.next();
                ctnContainer = ((ContentContainer) ContentContainer.getInstance(hit
                        .getSearchHitObjectKey()));
                buff.append(ctnContainer.getJahiaContainer(ctx, ctx.getEntryLoadRequest())
                        .getFieldValue(fieldName));
                buff.append(" ");
            }
        } catch (final ClassNotFoundException cnfe) {
            logger.error("Error in searchContainerIds", cnfe);
        }        
        return buff.toString();
    }

    /**
     * This is a two-pass search on the same list. The first pass collects the fieldName value of
     * each hit, and the second searches with those values as the query. If the first pass has no
     * hits, the second query is "".
     */
    public JahiaSearchResult search (String query, ProcessingContext ctx) throws JahiaException {
        ContainerSearcher cs = new ContainerSearcher(ctnListID, query, loadRequest);
        Iterator hits = cs.search (query, ctx).results().iterator();
        StringBuffer buff = new StringBuffer();        
        ContentContainer ctnContainer = null;
        JahiaSearchHit hit;
        try {
            while (hits.hasNext()) {
                hit = (JahiaSearchHit) hits.next();
                ctnContainer = ((ContentContainer) ContentContainer.getInstance(hit
                        .getSearchHitObjectKey()));
                buff.append(ctnContainer.getJahiaContainer(ctx, ctx.getEntryLoadRequest())
                        .getFieldValue(fieldName));
                buff.append(" ");
            }
        } catch (final ClassNotFoundException cnfe) {
            // After a ClassNotFoundException, the second pass runs with whatever values were
            // gathered before it.
            logger.error("Error in search", cnfe);
        }
        // search again with the collected field values as the query
        return cs.search(buff.toString(), ctx);   
    }

	public ArrayList getLanguageCodes () {
	    // Codes follow the order of the load request's locales, as Locale.toString, for example
	    // "en_US".
	    List locales = loadRequest.getLocales();
	    ArrayList toReturn = new ArrayList();
	    for (int j=0;j<locales.size();j++) {
	        toReturn.add(((Locale)locales.get(j)).toString());
	    }
		return toReturn;
	}

    /**
    * <p>Default search method - this method is able to provide any supported search
    * by providing the actual search handler(s)</p>
    * @param handlers the <code>String</code> names of the search handlers
    * @return <code>SearchResult</code> containing the requested search result
    */
	protected SearchResult doSearch (String query, String [] handlers, ProcessingContext ctx)
			throws org.jahia.exceptions.JahiaException {

		// Every handler adds to the same result, in array order. An empty handler array gives an
		// empty result.
		SearchResultImpl result = new SearchResultImpl();
		ServicesRegistry sReg = ServicesRegistry.getInstance();
		for (int i = 0; i < handlers.length; i++) {
			sReg.getJahiaSearchService().getSearchManager().getSearchHandler(handlers[i])
					.search(query, result);
		}
		return result;
    } // end doSearch

    
    public String getFieldName() {
        return (this.fieldName);
    }

    /** Setter for property fieldName.
     * @param fieldName New value of property fieldName.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /** Getter for property loadRequest.
     * @return Value of property loadRequest.
     */
    public org.jahia.services.version.EntryLoadRequest getLoadRequest() {
        return loadRequest;
    }

    /** Setter for property loadRequest.
     * @param loadRequest New value of property loadRequest.
     */
    public void setLoadRequest(org.jahia.services.version.EntryLoadRequest loadRequest) {
        this.loadRequest = loadRequest;
    }

    /** Getter for property ctnListID.
     * @return Value of property ctnListID.
     */
    public int getCtnListID() {
        return this.ctnListID;
    }

    /** Setter for property ctnListID.
     * @param ctnListID New value of property ctnListID.
     */
    public void setCtnListID(int ctnListID) {
        this.ctnListID = ctnListID;
    }

    /** Getter for property siteId.
     * @return Value of property siteId.
     */
    public int getSiteId() {
        return this.siteId;
    }

    /** Setter for property siteId.
     * @param siteId New value of property siteId.
     */
    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    /** Getter for property containerLevel.
     * @return Value of property containerLevel.
     */
    public int getContainerLevel() {
        return this.containerLevel;
    }

    /** Setter for property containerLevel.
     * @param containerLevel New value of property containerLevel.
     */
    public void setContainerLevel(int containerLevel) {
        this.containerLevel = containerLevel;
    }
    /** Holds value of property formGeneratorContainerSearcherClass. */
    static Class formGeneratorContainerSearcherClass;

    static Class classForName (String className){
        try {
            Class newClass = Class.forName(className);
            return (newClass);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error so callers need no checked-exception handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	
} // end FormGeneratorContainerSearcher
