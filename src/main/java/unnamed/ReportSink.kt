/*
 * Declares ReportSink, an interface that adds nothing to RevocationListener beyond its name.
 */
package unnamed

interface ReportSink : RevocationListener
