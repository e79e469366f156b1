/*
 * Helpers for building plain-text notification mails. They cover elapsed-time formatting,
 * appending lines and separators with CRLF endings, laying out arrays and matrices, a one-frame
 * exception summary, and sending through IMailUtilityService. Message text is built up in a
 * StringBuilder with the add methods and then handed to sendMail. sendMail splits the recipient
 * list and logs, rather than rethrows, any sending error.
 */
package com.drasavo.crm.shared.util.zalvovio;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.custom.mail.IMailUtilityService;

import java.util.Arrays;

public class MailNotificationUtility {

  public static final String LS = "\r\n";
  public static final String DEFAULT_FROM = "do-not-reply@mailer.example";
  public static final String DEFAULT_TO = "dev-team@notify.example";
public static Long time() {
	return System.currentTimeMillis();
}

/**
 * Splits a millisecond count into days, hours, minutes, seconds and milliseconds by successive
 * division and remainder; 90061001 gives "days[1], hours[01], minutes[01], seconds[01], ms[001]".
 * A null argument fails on unboxing.
 */
public static String timeFromat(Long timeMillis) {
	int days = (int) (timeMillis / (24 * 60 * 60 * 1000));
	// The remainder is below one day in milliseconds, so the int cast cannot overflow here.
	int remdr= (int) (timeMillis % (24 * 60 * 60 * 1000));
	int hours = remdr / (60 * 60 * 1000);
	remdr = remdr % (60 * 60 * 1000);
	int minutes = remdr / (60 * 1000);
	remdr = remdr % (60 * 1000);
	int seconds = remdr / (1000);
	remdr = remdr % (1000);
	int ms = remdr;
	
	StringUtility.rpad((hours + ""),"0", 2);
	
	return "days[" + days +"], " +
			"hours[" + StringUtility.lpad((hours + ""),"0", 2)+"], " +
			"minutes[" + StringUtility.lpad((minutes + ""),"0", 2) + "], " +
			"seconds[" + StringUtility.lpad((seconds + ""),"0", 2) + "], " +
			"ms[" + StringUtility.lpad((ms + ""),"0", 3) + "]";
}
	
	public static StringBuilder addLine(StringBuilder message, String line) {
		message.append(line+MailNotificationUtility.LS);
		return message;
	}
	
	public static StringBuilder addLine(StringBuilder message) {
		message.append(MailNotificationUtility.LS);
		return message;
	}
	
	public static StringBuilder addLineSeparator(StringBuilder message) {
		message.append("--------------------------------------------------------------------------------\r\n");
		return message;
	}
	
	
	
	/**
	 * Puts each element on its own tab-indented line: {"a","b"} becomes "\r\n\ta\r\n\tb". An
	 * element containing ", " is split across lines too.
	 */
	public static String formatArray(Object[] data) {
		String res = Arrays.deepToString(data);
		res = res.replaceAll("\\[", "\r\n\t");
		res = res.replaceAll("\\]", "");
		res = res.replaceAll(", ", "\r\n\t");
		return res;
	}
	
	/**
	 * Prints one row per line with its brackets kept: {{1,2},{3,4}} becomes "\t[1, 2] \r\n\t[3,
	 * 4]".
	 */
	public static String formatMatrix(Object[][] data) {
		
		String res = "\t";
		
		res = res + Arrays.deepToString(data).replaceAll("], ", "] \r\n\t");
		res = res.replace("[[", "[");
		res = res.replace("]]", "]");
		
		
		
		return res;
	}
	
	/**
	 * Builds a framed summary of thread name, top frame location, message with line breaks
	 * flattened to spaces, and cause. A null message prints as "null", and an empty stack trace
	 * leaves just the two frame lines.
	 */
	public static String formatExceptionString(Exception e) {

		StringBuilder trace = new StringBuilder();

		addLine(trace);
		trace.append("	--------------------------------------------------\r\n");

		StackTraceElement[] stackTrace = e.getStackTrace();
		int count = 0;
		// only the topmost stack frame is reported
		for (StackTraceElement ste : stackTrace) {
			count++;
			if (count <= 1) {
				trace.append(
						"	--- [" + Thread.currentThread().getName() + "]: " + "["
						+ ste.getFileName() + " - " + ste.getMethodName() + " - "
						+ ste.getLineNumber() + "]:\r\n" 
						+ "	--- " + String.valueOf(e.getMessage()).replaceAll("(\r\n|\r|\n|\n\r)", " ") + "\r\n"
								+ "	--- " + e.getCause());

				// Ensures the closing frame line starts on a new line.
				if (!trace.toString().endsWith("\n")) {
					trace.append("\n");
				}
			}
		}

		trace.append("	--------------------------------------------------");
		trace.toString();
		
		return trace.toString();

	}
	
private static IScoutLogger logger = ScoutLogManager.getLogger(MailNotificationUtility.class);

public static void sendMail(String logErrorPrefix, String fromAddress, String toAddresses, String subject, StringBuilder message) throws ProcessingException {
	try {
		// Spaces are stripped and the list is split on commas; a null or empty list still yields
		// one empty address, since splitting "" returns a single element.
		toAddresses = StringUtility.nvl(toAddresses, "").replaceAll("\\ ", "");
		String[] to = toAddresses.split(",");
		if (to != null && to.length > 0) {
			SERVICES.getService(IMailUtilityService.class).sendPlainTextTextEmail(
					fromAddress,
					subject,
					message.toString(),
					to);
		}
	} catch (Exception e) {
		// Failures are only logged with the caller's prefix, so callers never see a sending error
		// through the declared exception.
		logger.error(logErrorPrefix + "error on send mail: ", e);
	}
}
}
