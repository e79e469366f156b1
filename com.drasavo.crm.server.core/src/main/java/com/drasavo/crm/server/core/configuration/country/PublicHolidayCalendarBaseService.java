/*
 * Keeps the public holidays of one country in an XML document stored as a remote file, and maps
 * single entries to and from the holiday form data. Create, load, store and remove each fetch that
 * file and parse it into an element tree, which has an empty "holidays" root when there is no
 * content. They find a "holiday" child by its id attribute or build a new one. The writing
 * operations then serialize the whole tree back and hand the file to the remote file service.
 * Texts and tooltips per language live in attributes suffixed with the language ISO code, taken
 * from the language table rows that loadLanguage builds.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.WeekdayCodeType;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarFormData;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarFormParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.file.IRemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PublicHolidayCalendarBaseService extends AbstractService implements IPublicHolidayCalendarBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PublicHolidayCalendarBaseService.class);

  @Override
  public void prepareCreate(PublicHolidayCalendarFormParam param, AbstractFormData formData) throws ProcessingException {
    PublicHolidayCalendarFormData _formData = (PublicHolidayCalendarFormData) formData;
    // A new entry gets a fixed default color and a random UUID as its id. That id is the key that
    // load, store and remove later match against the "id" attribute.
    _formData.getRGBColor().setValue("CCFFCC");
    _formData.setId(UUID.randomUUID().toString());

    // languages
    loadLanguage(_formData);
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    PublicHolidayCalendarFormData _formData = (PublicHolidayCalendarFormData) formData;
    // With no ISO country code the file is null, so parsing yields an empty root and
    // writeXMLToFileSystem then rejects the write with a veto.
    RemoteFile rf = getHolidayFileForISOCountryCode(_formData.getISOCountryCode());
    SimpleXmlElement xml = getXMLfromRemoteFile(rf);
    SimpleXmlElement entry = new SimpleXmlElement("holiday");
    // fillXMLElement sets the attributes on the element it receives and returns that same element.
    entry = fillXMLElement(entry, _formData);

    xml.addChild(entry);
    // The whole document is rewritten, including all entries already in it, not just the new one.
    writeXMLToFileSystem(rf, xml);
  }

  @Override
  public void load(PublicHolidayCalendarFormParam param, AbstractFormData formData) throws ProcessingException {
    PublicHolidayCalendarFormData _formData = (PublicHolidayCalendarFormData) formData;
    // These values come from the call parameter; the id is set again further down from the stored
    // element's attribute.
    _formData.setId(param.getId());
    _formData.setISOCountryCode(param.getIsoCountryCode());

    loadLanguage(_formData);

    RemoteFile rf = getHolidayFileForISOCountryCode(param.getIsoCountryCode());
    SimpleXmlElement xml = getXMLfromRemoteFile(rf);
    SimpleXmlElement elem = loadPublicHolidayEntry(xml.getChildren("holiday"), param.getId());
    Object id = elem.getAttribute("id");
    Object relativeTo = elem.getAttribute("relativeTo");
    Object date = elem.getAttribute("date");
    Object weekday = elem.getAttribute("weekday");
    // The instance attribute may be held as text, so it is converted to an Integer here.
    Integer instance = TypeCastUtility.castValue(elem.getAttribute("instance"), Integer.class);
    Object rgbColor = elem.getAttribute("color");

    _formData.setId(id != null ? id.toString() : null);
    _formData.getRelativeTo().setValue(relativeTo != null ? relativeTo.toString() : null);
    String dateString = null;
    if (date != null) {
      dateString = date.toString();
      // yearly holidays are stored with the year 0000
      if (dateString.endsWith(".0000")) {
        _formData.getYearly().setValue(Boolean.TRUE);
        // Year 0000 would not parse as a real date, so the ".0000" suffix becomes ".0001". The
        // yearly flag keeps the meaning, and fillXMLElement turns any year back into 0000 when
        // saving.
        dateString = dateString.replace(".0000", ".0001");
      }
    }
    // The pattern matches the one fillXMLElement writes with, so the two convert back and forth.
    _formData.getHolidayDate().setValue(dateString != null ? DateUtility.parse(dateString, "dd.MM.yyyy") : null);
    // Weekdays are stored as English day names; getWeekdayUid returns null for any other string.
    _formData.getWeekDay().setValue(weekday != null ? getWeekdayUid(weekday.toString()) : null);
    _formData.getInstance().setValue(instance);
    _formData.getRGBColor().setValue(rgbColor != null ? rgbColor.toString() : null);

    // A row is flagged as available only when a text attribute exists for its language. Rows left
    // unflagged are skipped by fillXMLElement on store, so their stored attributes stay untouched.
    for (PublicHolidayCalendarFormData.LanguageTable.LanguageTableRowData row : _formData.getLanguageTable().getRows()) {
      Object text = elem.getAttribute("text_" + row.getLanguageISOCode());
      Object tooltip = elem.getAttribute("tooltip_" + row.getLanguageISOCode());
      if (text != null) {
        row.setText(text.toString());
        row.setTooltip(tooltip != null ? tooltip.toString() : null);
        row.setValueAvailable(Boolean.TRUE);
      }
    }
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    PublicHolidayCalendarFormData _formData = (PublicHolidayCalendarFormData) formData;
    RemoteFile rf = getHolidayFileForISOCountryCode(_formData.getISOCountryCode());
    SimpleXmlElement xml = getXMLfromRemoteFile(rf);
    // The matched element is edited in place inside the parsed tree. Attributes that
    // fillXMLElement does not set keep their old values when the document is written back.
    SimpleXmlElement elem = loadPublicHolidayEntry(xml.getChildren("holiday"), _formData.getId());
    if (elem != null) {
      fillXMLElement(elem, _formData);
      writeXMLToFileSystem(rf, xml);
    }
    else {
      // A missing entry is only logged: nothing is written and no exception reaches the caller.
      LOG.error("Public holiday entry for calender with id " + _formData.getId() + " was not found");
    }

  }

  @Override
  public void remove(String isoCountryCode, String[] ids) throws ProcessingException {
    RemoteFile rf = getHolidayFileForISOCountryCode(isoCountryCode);
    SimpleXmlElement xml = getXMLfromRemoteFile(rf);
    // Null ids are skipped. The children are read again for each id, so entries removed earlier
    // are no longer searched. The file is written once at the end, even if no id matched.
    for (String id : ids) {
      if (id != null) {
        SimpleXmlElement elem = loadPublicHolidayEntry(xml.getChildren("holiday"), id);
        if (elem == null) {
          LOG.error("Public holiday entry for calender with id " + id + " was not found");
        }
        else {
          xml.removeChild(elem);
        }
      }
    }
    writeXMLToFileSystem(rf, xml);
  }

  /**
   * Searches the code table for languages and sets the entries to the
   * language table
   *
   * @param formData
   * @throws ProcessingException
   */
  @SuppressWarnings("unchecked")
  protected void loadLanguage(PublicHolidayCalendarFormData formData) throws ProcessingException {

    // load the iso language code of all language codes
    Object values[][] = JPA.createSQL92Query(
        Object[].class,
        "SELECT key,        shortcut "
            + "FROM   BsiUc "
            + "WHERE  codeType = 71099 ")
        .list()
        .toArray(new Object[0][]);
    // Maps each language code key to its shortcut, which serves as the ISO code. With a duplicate
    // key, the later row replaces the earlier one.
    Map<Uid, String> isoCodeMap = new HashMap<Uid, String>();
    for (Object[] record : values) {
      isoCodeMap.put((Uid) record[0], TypeCastUtility.castValue(record[1], String.class));
    }

    // match the codes
    for (ICode<Uid> code : CODES.getCodeType(LanguageCodeType.class).getCodes(true)) {
      Uid id = code.getId();
      String isoCode = isoCodeMap.get(id);
      if (isoCode != null) {
        PublicHolidayCalendarFormData.LanguageTable.LanguageTableRowData row = formData.getLanguageTable().addRow();
        row.setLanguage(id);
        row.setLanguageISOCode(isoCode);
      }
    }
  }

  /**
   * generates a xmlElement from the xmlElement of a relevant remote file and the field values
   *
   * @param xmlElement
   * @param formData
   * @return
   */
  protected SimpleXmlElement fillXMLElement(SimpleXmlElement xmlElement, PublicHolidayCalendarFormData formData) {
    xmlElement.setAttribute("id", formData.getId());
    xmlElement.setAttribute("relativeTo", formData.getRelativeTo().getValue());

    String date = DateUtility.format(formData.getHolidayDate().getValue(), "dd.MM.yyyy");
    if (formData.getYearly().getValue()) {
      // The regex replaces a dot followed by four digits, which is the year, with ".0000"; day and
      // month are kept.
      date = date.replaceAll("\\.\\d\\d\\d\\d", ".0000");
    }
    xmlElement.setAttribute("date", date);
    xmlElement.setAttribute("weekday", getWeekdayString(formData.getWeekDay().getValue()));
    // Instance and color are written as they are in the form data, and weekday as the English name
    // from getWeekdayString.
    xmlElement.setAttribute("instance", formData.getInstance().getValue());
    xmlElement.setAttribute("color", formData.getRGBColor().getValue());

    for (PublicHolidayCalendarFormData.LanguageTable.LanguageTableRowData row : formData.getLanguageTable().getRows()) {
      // Only rows flagged as available write their text and tooltip, and a row without an ISO code
      // is skipped because it gives no attribute suffix.
      if (Boolean.TRUE.equals(row.getValueAvailable())) {
        String isoCode = row.getLanguageISOCode();
        if (isoCode != null) {
          xmlElement.setAttribute("text_" + isoCode, row.getText());
          xmlElement.setAttribute("tooltip_" + isoCode, row.getTooltip());
        }
      }
    }
    return xmlElement;
  }

  /**
   * method to write the passed xml to the file system at the path of the remote file
   *
   * @param remoteFile
   * @param xml
   * @throws ProcessingException
   */
  protected void writeXMLToFileSystem(RemoteFile remoteFile, SimpleXmlElement xml) throws ProcessingException {
    // Instead of writing, this vetoes a missing file or a root element without a name.
    if (remoteFile == null || xml == null || xml.getName() == null) {
      throw new VetoException(TEXTS.get("CouldNotWriteToFile"));
    }
    try {
      // The serialized UTF-8 document must be in the remote file before putRemoteFile stores it.
      // An IOException from either step becomes a ProcessingException.
      xml.writeDocument(remoteFile.getCompressedOutputStream(), null, "UTF-8");
      SERVICES.getService(IRemoteFileService.class).putRemoteFile(remoteFile);
    }
    catch (IOException e) {
      throw new ProcessingException("something went wrong during writing the file", e);
    }
  }

  /**
   * creates and returns a SimpleXmlElement from the passed IRemoteFile
   *
   * @param remoteFile
   * @return
   */
  @Override
  public SimpleXmlElement getXMLfromRemoteFile(RemoteFile remoteFile) {
    // Always returns an element, never null. Parse and I/O errors are only logged at info level,
    // so after a failure the caller may get an element with no name and no children.
    SimpleXmlElement xml = new SimpleXmlElement();
    try {
      if (remoteFile == null || !remoteFile.hasContent()) {
        // no file, return empty root element
        xml.setName("holidays");
      }
      else {
        if (remoteFile.getDecompressedInputStream() != null) {
          try {
            xml.parseStream(remoteFile.getDecompressedInputStream());
          }
          catch (Throwable e) {
            LOG.info("some error happend while parsing the xml");
          }
        }
      }
    }
    catch (IOException e) {
      LOG.info("something went wrong during loading the file");
    }
    return xml;
  }

  /**
   * returns the uid of the weekday that fits to the passed string
   *
   * @param weekday
   * @return
   */
  @Override
  public Uid getWeekdayUid(String weekday) {
    // Matching is exact and case-sensitive; null or any other spelling returns null.
    if ("Monday".equals(weekday)) {
      return WeekdayCodeType.Day.MONDAY.getUid();
    }
    if ("Tuesday".equals(weekday)) {
      return WeekdayCodeType.Day.TUESDAY.getUid();
    }
    if ("Wednesday".equals(weekday)) {
      return WeekdayCodeType.Day.WEDNESDAY.getUid();
    }
    if ("Thursday".equals(weekday)) {
      return WeekdayCodeType.Day.THURSDAY.getUid();
    }
    if ("Friday".equals(weekday)) {
      return WeekdayCodeType.Day.FRIDAY.getUid();
    }
    if ("Saturday".equals(weekday)) {
      return WeekdayCodeType.Day.SATURDAY.getUid();
    }
    if ("Sunday".equals(weekday)) {
      return WeekdayCodeType.Day.SUNDAY.getUid();
    }
    return null;
  }

  /**
   * returns the weekday-string object that fits to the passed uid
   *
   *
   * @param weekdayUid
   * @return
   */
  protected String getWeekdayString(Uid weekdayUid) {
    // This is the inverse of getWeekdayUid, so a stored name always reads back as the same Uid.
    if (weekdayUid == null) {
      return null;
    }
    WeekdayCodeType.Day dayForId = WeekdayCodeType.Day.getDayForId(weekdayUid);
    switch (dayForId) {
      case MONDAY: {
        return "Monday";
      }

      case TUESDAY: {
        return "Tuesday";
      }

      case WEDNESDAY: {
        return "Wednesday";
      }

      case THURSDAY: {
        return "Thursday";
      }

      case FRIDAY: {
        return "Friday";
      }

      case SATURDAY: {
        return "Saturday";
      }

      case SUNDAY: {
        return "Sunday";
      }

      default: {
        return null;
      }
    }
  }

  /**
   * loads the corresponding remote file for the passed iso country code
   *
   * @param isoCountryCode
   * @return
   */
  @Override
  public RemoteFile getHolidayFileForISOCountryCode(String isoCountryCode) throws ProcessingException {
    // A null code returns no file, which readers treat as an empty holiday list.
    if (isoCountryCode == null) {
      return null;
    }

    IRemoteFileService fs = SERVICES.getService(IRemoteFileService.class);
    // The file name uses the lowercased country code in the thread's locale, so "DE" becomes
    // "holidays_de.xml" in the "calendars" folder.
    return fs.getRemoteFile(new RemoteFile("calendars",
        "holidays_" + isoCountryCode.toLowerCase(LocaleThreadLocal.get()) + ".xml",
        null,
        0L));
  }

  /**
   * returns the SimpleXmlElement (public holiday entry) in the list that matches the passed id
   * null if no match is found
   *
   * @param publicHolidayEntries
   * @param publicHolidayId
   * @return
   */
  protected SimpleXmlElement loadPublicHolidayEntry(ArrayList<SimpleXmlElement> publicHolidayEntries, String publicHolidayId) {
    // Linear search that returns the first entry whose id attribute equals the given id, so with
    // duplicate ids later entries are never reached.
    for (SimpleXmlElement publicHolidayEntry : publicHolidayEntries) {
      Object id = publicHolidayEntry.getAttribute("id");
      if (CompareUtility.equals(id, publicHolidayId)) {
        return publicHolidayEntry;
      }
    }
    return null;
  }
}
