/* Stands in for the host CMS API: the host's checked exception. */
package org.jahia.exceptions;

public class JahiaException extends Exception {
}
