/*
 * Formats rows the same way as SummaryFormatter, but for a requested language. format maps
 * languageUid to a locale and puts it into the thread context for the whole loop, then puts the
 * previously held locale back. That locale reaches the boolean texts through LangTexts, while
 * dates are always formatted in German. Rows whose column 3 is the invisible status are dropped,
 * and repeated step titles are blanked.
 */
package com.drasavo.crm.shared.services.common.workflow.zalvovio;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.ThreadContext;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Activator;
import com.drasavo.crm.shared.services.code.CaseStepFieldStatusCodeType;
import com.drasavo.crm.shared.services.common.workflow.SummaryFormatter;
import com.drasavo.crm.shared.services.common.workflow.stepfieldformatter.IStepFieldFormatter;
import com.drasavo.crm.shared.services.wsconsumer.Catalog2ServiceFilter;
import com.drasavo.scout.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LangSummaryFormatter {
	@SuppressWarnings("unused")
	private static IScoutLogger logger = ScoutLogManager.getLogger(SummaryFormatter.class);
	
	/**
	 * languageUid 246, 7770, 7771 and 1303 select Locale.GERMAN, FRANCE, ITALY and ENGLISH; any
	 * other value leaves locale null. Input columns are 2, 4 and 5 for string, number and date, 6
	 * for value type, 10 for formatter type and 11 for the formatter class name; null types become
	 * -1.
	 */
	public static Object[][] format(Object[][] data, Long languageUid, Long languageUidOriginal) throws ProcessingException {
		// add  0:	step title		-> nur 1. Eintrag anzeigen
		//		1:	field title
		//		2, 4: value formatieren, Formatter auswerten
		//		3:	typeUid
		
		Locale locale = null;
		// Saved so that the end of the method can put the caller's locale back after the loop has
		// run under the chosen one.
		Locale localeBak = ThreadContext.get(Locale.class);
		if (CompareUtility.equals(languageUid, 246L)) {
			locale = Locale.GERMAN;
		}
		else if (CompareUtility.equals(languageUid, 7770L)) {
			locale = Locale.FRANCE;
		}
		else if (CompareUtility.equals(languageUid, 7771L)) {
			locale = Locale.ITALY;
		}
		else if (CompareUtility.equals(languageUid, 1303L)) {
			locale = Locale.ENGLISH;
		}
		// The old context locale is cleared before the new one is put. The put has to come before
		// the loop because LangTexts.get reads the locale from the thread context.
		ThreadContext.clear(Locale.class);
		ThreadContext.put(locale);
		
		String oldStepTitle = "";
		ArrayList<Object[]> result = new ArrayList<Object[]>();
		
		for (int i = 0; i < data.length; i++) {
			//skip empty fields
			if (Long.valueOf(CaseStepFieldStatusCodeType.InvisibleCode.ID).equals(TypeCastUtility.castValue(data[i][3], Long.class))) continue;
			
			String value = (String)data[i][2];
			Double valueNumber = (Double) TypeCastUtility.castValue(data[i][4], Double.class);
			Date valueDate = (Date) data[i][5];
			
			Long valueType = NumberUtility.nvl((Long)data[i][6], Long.valueOf(-1));
			Long formatterType = NumberUtility.nvl((Long)data[i][10], Long.valueOf(-1));
			String formatterClassName = (String)data[i][11];
			Class<?> formatterClass = null;
			Object formatter = null;
			
			// versuchen, Klassenname in Klasse umzuwandeln
			if (formatterClassName != null) {
				// A class name that cannot be loaded is only logged; formatterClass stays null,
				// and the row ends with an empty text unless the formatter type is 0.
				try {
					Activator.getDefault().getClass();
					formatterClass = Class.forName(formatterClassName);
					
				}
				catch (ClassNotFoundException e) {
					logger.error("ClassNotFoundException: " + formatterClassName);
				}
			}
			
			
			// Fall 1
			if (valueType.equals(1L)) {
				value = "";
			}
			else {
				// Fall 2: Standard-Format rauswerfen
				if (formatterType.equals(0L)) {
					// Fall 2b: Datum
					if (valueType.equals(3L)) {
						if (valueDate != null) {
							// Dates are written in German MEDIUM style whatever languageUid
							// selected. Under formatter type 0, value type 2 or an unmatched type
							// keeps the raw column-2 string.
							Locale loc = Locale.GERMAN;;
				      	if (loc == null) loc = Locale.getDefault();
				      	
				      	DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, loc);
							value = df.format(valueDate);
						}
						else {
							value = "";
						}
					}
					// Fall 2c: Number
					else if (valueType.equals(6L)) {
						value = NumberUtility.format(valueNumber);
					}
					// Fall 2d: Long
					else if (valueType.equals(5L)) {
						// The number column is cast first, so 3.0 with value type 5 is formatted
						// as the Long 3.
						value = NumberUtility.format(TypeCastUtility.castValue(valueNumber, Long.class));
					}
					// Fall 2e: Integer
					else if (valueType.equals(4L)) {
						value = NumberUtility.format(TypeCastUtility.castValue(valueNumber, Integer.class));
					}
					// Fall 2f: Boolean
					else if (valueType.equals(7L)) {
						if (Double.valueOf(1).equals(valueNumber)) {
							// The yes and no texts come through LangTexts in the context locale
							// set above; only exactly 1.0 counts as yes.
							value = LangTexts.get("BooleanYes");
						}
						else {
							value = LangTexts.get("BooleanNo"); 
						}
					}
				}
				// Fall 3: Catalog1-Format auflösen
				else if (formatterClass != null) {
					// Fall 3a: ICode
					if (formatterType.equals(1L)) {
						// Wert als Key übergeben
						Object key = parseValue(valueType, value, valueNumber, valueDate);
						
						// A null key gives an empty text without a lookup. String keys pass
						// through Catalog2ServiceFilter.normalizeValue first, and any exception
						// from the code type lookup counts as a missing code.
						if (key != null) {
							if (key instanceof String) {
								key = Catalog2ServiceFilter.normalizeValue((String)key);
							}

							//code = null wenn Catalog1-Objekt nicht in Codetype vorhanden.
							ICode code = null;
							try {
								code = (CODES.getCodeType(formatterClass)).getCode(key);
							}
							catch(Exception e){
								logger.warn(e);
							}
							if (code != null) {
								value = code.getText();
							}
							else {
								logger.warn("Could not resolve " + key.toString() + " with CodeType " + formatterClassName);
								value = "";
							}
						}
						else {
							value = "";
						}
					}
					// Fall 3b: LookupCall
					else if (formatterType.equals(2L)) {
						// Wert als Key übergeben
						Object key = parseValue(valueType, value, valueNumber, valueDate);
						try	{
							formatter = formatterClass.newInstance();
						}
						catch(InstantiationException e){
							logger.error(e);
						}
						catch(IllegalAccessException e){
							logger.error(e);
						}
						// Failed instantiation or a null key gives an empty text; otherwise the
						// text of the first row returned by the lookup call is used.
						if (formatter != null && key != null) {
							((LookupCall) formatter).setKey(key); 
							LookupRow[] rows = ((LookupCall) formatter).getDataByKey();
							if (rows.length > 0) {
								value = rows[0].getText();
							}
							else {
								logger.warn("Could not resolve " + key.toString() + " with LookupCall " + formatterClassName);
								value = "";
							}
						}
						else {
							value = "";
						}
					}
					// Fall 3c: Formatter-Objekt
					else if (formatterType.equals(3L)) {
						try	{
							formatter = formatterClass.newInstance();
						}
						catch(InstantiationException e){
							logger.error(e);
						}
						catch(IllegalAccessException e){
							logger.error(e);
						}
						
						// The formatter gets the whole table and the row index. If instantiation
						// failed or the class is not an IStepFieldFormatter, value keeps the raw
						// column-2 string.
						if (formatter instanceof IStepFieldFormatter<?>) {
							value = ((IStepFieldFormatter<?>) formatter).formatLine(data, i);
						}
						else {
							logger.warn("Found invalid formatter: " + StringUtility.nvl(formatterClass.getCanonicalName(), "Unknown Class"));
						}
					}
					else {
						// Any other formatter type, including -1 from a null column, gives an
						// empty text.
						logger.warn("Found unknown formatter type: " + formatterType);
						value = "";
					}
				}
				// fall 4: Objekt kann nicht gelesen werden oder null value
				else {
					value = "";
				}
			}
			
			//Remove duplicate stepTitle
			if (oldStepTitle.equals((String)data[i][0]))
				data[i][0] = "";
			else
				oldStepTitle = (String)data[i][0];
			
			//build value
			result.add(new Object[] {data[i][0], data[i][1], value, data[i][3]});
		}
		
		// Restores the locale saved on entry, undoing the switch made before the loop.
		ThreadContext.clear(Locale.class);
		ThreadContext.put(localeBak);
		
		// Invisible rows are skipped and absent from the result, so it can be shorter than data;
		// visible titles A, A, B come out as A, empty, B.
		return result.toArray(new Object[result.size()][]);
			
	}
	
	/**
	 * Picks the key column by value type: 2 the string, 3 the date, 6 the double, and 5, 4 and 7
	 * the number cast to Long, Integer or Boolean; any other type gives null.
	 */
	public static Object parseValue(Long valueType, String valueString, Double valueNumber, Date valueDate) {
		Object key = null;
		
		if(valueType.equals(2L)){ //String
			key = valueString;
		} else if(valueType.equals(3L)){ //Date
			key = valueDate;
		} else if(valueType.equals(6L)){ //dbl
			key = valueNumber;
		} else if(valueType.equals(5L)){ //long
			key = TypeCastUtility.castValue(valueNumber, Long.class);
		} else if(valueType.equals(4L)){ //int
			key = TypeCastUtility.castValue(valueNumber, Integer.class);
		} else if(valueType.equals(7L)){ //bool
			key = TypeCastUtility.castValue(valueNumber, Boolean.class);
		}
		
		return key;
	}
}
