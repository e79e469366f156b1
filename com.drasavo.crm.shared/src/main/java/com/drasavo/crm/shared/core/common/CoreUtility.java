package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.IParameter;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.ProcessTimeUnitCodeType;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

/**
 * Helpers used all over the application: code texts and languages, serialization, dates, email
 * addresses and headers.
 */
public final class CoreUtility {
  private static final Pattern EMAIL_PATTERN = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  private static final String EMAIL_HEADER_PREFIX = "X-Crm-";

  private CoreUtility() {
  }

  public static Date now() {
    return new Date();
  }

  /* ---------- code types and codes ---------- */

  /**
   * @return the static ID of the code type class
   */
  public static long getCodeTypeId(Class<? extends ICodeType> codeTypeClass) {
    try {
      // getField finds public fields only, inherited ones included.
      Field f = codeTypeClass.getField("ID");
      if (Modifier.isStatic(f.getModifiers())) {
        // A value that is not a Number fails the cast and is rethrown below as an
        // IllegalArgumentException.
        return ((Number) f.get(null)).longValue();
      }
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot read the static ID of " + codeTypeClass, e);
    }
    throw new IllegalArgumentException(codeTypeClass + " has no static ID");
  }

  /**
   * @return the static ID of the parameter class
   */
  public static String getParameterId(Class<? extends IParameter> parameterClass) {
    try {
      Field f = parameterClass.getField("ID");
      // A non-static ID fails on get(null) and is wrapped below; a null value gives the text
      // "null".
      return String.valueOf(f.get(null));
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot read the static ID of " + parameterClass, e);
    }
  }

  @SuppressWarnings("unchecked")
  private static ICode<Uid> getCode(Uid uid) {
    if (uid == null || uid.getCodeTypeClass() == null) {
      return null;
    }
    ICodeType<Uid> ct = (ICodeType<Uid>) CODES.getCodeType(uid.getCodeTypeClass());
    return ct != null ? ct.getCode(uid) : null;
  }

  /**
   * @return the text of the code in the current language, null if unknown
   */
  public static String getCodeText(Uid uid) {
    ICode<Uid> code = getCode(uid);
    return code != null ? code.getText() : null;
  }

  /**
   * @return the text of the code; the code types hold the texts of the session language, so other
   *         languages fall back to it
   */
  public static String getCodeText(Uid uid, Uid languageUid) {
    // languageUid is ignored, so the result is always the same as getCodeText(uid).
    return getCodeText(uid);
  }

  public static String getCodeExtKey(Uid uid) {
    ICode<Uid> code = getCode(uid);
    return code != null ? code.getExtKey() : null;
  }

  /**
   * @return the codes below the code (recursively), optionally with the code itself
   */
  public static List<Uid> getChildCodeUids(Class<? extends ICodeType<?>> codeTypeClass, Uid parentUid, boolean includeParent, boolean recursive, boolean activeOnly) {
    List<Uid> list = new ArrayList<Uid>();
    @SuppressWarnings("unchecked")
    ICodeType<Uid> ct = (ICodeType<Uid>) CODES.getCodeType(codeTypeClass);
    // An unknown code type or parent gives no children, but the parent may still be added when
    // includeParent is set.
    ICode<Uid> parent = ct != null ? ct.getCode(parentUid) : null;
    if (includeParent && parentUid != null) {
      // The parent comes first and the children follow depth-first, each code before its own
      // children.
      list.add(parentUid);
    }
    if (parent != null) {
      collectChildren(parent, recursive, activeOnly, list);
    }
    return list;
  }

  private static void collectChildren(ICode<Uid> code, boolean recursive, boolean activeOnly, List<Uid> list) {
    // With activeOnly, an inactive code's subtree is skipped together with it.
    for (ICode<Uid> c : code.getChildCodes(activeOnly)) {
      list.add(c.getId());
      if (recursive) {
        collectChildren(c, true, activeOnly, list);
      }
    }
  }

  /**
   * @return the keys that are codes of the code type
   */
  @SuppressWarnings("unchecked")
  public static Uid[] filterValidKeysOfCodeType(Class<? extends ICodeType<?>> codeTypeClass, Uid[] keys) {
    // Null in gives null out. An unknown code type gives an empty array. Order and duplicates are
    // kept.
    if (keys == null) {
      return null;
    }
    ICodeType<Uid> ct = (ICodeType<Uid>) CODES.getCodeType(codeTypeClass);
    List<Uid> list = new ArrayList<Uid>();
    for (Uid k : keys) {
      if (k != null && ct != null && ct.getCode(k) != null) {
        list.add(k);
      }
    }
    return list.toArray(new Uid[list.size()]);
  }

  public static LookupRow createLookupRow(ICode code) {
    if (code == null) {
      return null;
    }
    LookupRow row = new LookupRow(code.getId(), code.getText(), code.getIconId(), code.getTooltipText(), code.getBackgroundColor(), code.getForegroundColor(), code.getFont(), code.isEnabled(),
        code.getParentCode() != null ? code.getParentCode().getId() : null, code.isActive());
    return row;
  }

  /**
   * @return the lookup row of the key, null if the lookup call does not know it
   */
  public static LookupRow getKeyLookupRow(LookupCall call, Object key) throws ProcessingException {
    if (key == null) {
      return null;
    }
    // This overwrites the key already set on the caller's lookup call.
    call.setKey(key);
    LookupRow[] rows = call.getDataByKey();
    // When several rows come back, only the first is used.
    return rows != null && rows.length > 0 ? rows[0] : null;
  }

  /**
   * @return the text of the key's lookup row, null if the lookup call does not know the key
   */
  public static String getKeyLookupText(LookupCall call, Object key) throws ProcessingException {
    LookupRow row = getKeyLookupRow(call, key);
    return row != null ? row.getText() : null;
  }

  public static String getKeyLookupText(Class<? extends LookupCall> callClass, Object key) throws ProcessingException {
    try {
      // The lookup call class needs an accessible no-argument constructor.
      LookupRow row = getKeyLookupRow(callClass.newInstance(), key);
      return row != null ? row.getText() : null;
    }
    catch (InstantiationException e) {
      throw new ProcessingException("cannot create " + callClass, e);
    }
    catch (IllegalAccessException e) {
      throw new ProcessingException("cannot create " + callClass, e);
    }
  }

  /**
   * @return the business statuses a new ticket may be linked to: the active codes of {@link BusinessStatusCodeType}
   */
  public static Uid[] getValidBusinessStatesForNewTicketsAsList() {
    BusinessStatusCodeType codeType = CODES.getCodeType(BusinessStatusCodeType.class);
    if (codeType == null) {
      return new Uid[0];
    }
    List<Uid> list = new ArrayList<Uid>();
    for (ICoreCode code : codeType.getCodes(true)) {
      list.add(code.getId());
    }
    return list.toArray(new Uid[list.size()]);
  }

  /* ---------- languages ---------- */

  public static Uid getLanguageUid(Locale locale) {
    IPartitionedCodeTypeService svc = SERVICES.getService(IPartitionedCodeTypeService.class);
    return svc != null && locale != null ? svc.getLanguageUidForLocale(locale) : null;
  }

  public static Uid getCurrentLanguageUid() {
    return getLanguageUid(LocaleThreadLocal.get());
  }

  public static Uid getDefaultLanguageUid() {
    return PARAMETERS.getValue(DefaultApplicationLanguageParameter.class);
  }

  public static Locale getLocale(Uid languageUid) {
    ICoreCode code = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid);
    return code instanceof ILanguageCode ? ((ILanguageCode) code).getLocale() : null;
  }

  /**
   * @return the languages the application is offered in (value 1), the default language first
   */
  public static ILanguageCode[] getApplicationLanguages(Uid defaultLanguageUid) {
    List<ILanguageCode> list = new ArrayList<ILanguageCode>();
    for (ICoreCode c : CODES.getCodeType(LanguageCodeType.class).getCodes(false)) {
      if (c instanceof ILanguageCode && c.getValue() != null && c.getValue().intValue() == 1) {
        if (c.getId().equals(defaultLanguageUid)) {
          // The default language is moved to the front; the others keep the code type's order.
          list.add(0, (ILanguageCode) c);
        }
        else {
          list.add((ILanguageCode) c);
        }
      }
    }
    return list.toArray(new ILanguageCode[list.size()]);
  }

  /* ---------- serialization ---------- */

  public static byte[] convertToByte(Serializable o) throws ProcessingException {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bos);
      out.writeObject(o);
      // Closing flushes the stream's buffered block data; reading the bytes before the close could
      // lose the tail of the stream.
      out.close();
      return bos.toByteArray();
    }
    catch (IOException e) {
      throw new ProcessingException("cannot serialize " + (o != null ? o.getClass() : null), e);
    }
  }

  /**
   * @param expectedType
   *          its class loader resolves the classes (may be null)
   */
  @SuppressWarnings("unchecked")
  public static <T> T convertToObject(byte[] data, Class<?> expectedType) throws ProcessingException {
    if (data == null) {
      return null;
    }
    // Classes from the bootstrap loader report a null loader, so they and a null expectedType use
    // the thread's context class loader.
    final ClassLoader loader = expectedType != null && expectedType.getClassLoader() != null ? expectedType.getClassLoader() : Thread.currentThread().getContextClassLoader();
    try {
      ObjectInputStream in = new LoaderObjectInputStream(new ByteArrayInputStream(data), loader);
      try {
        // The cast is unchecked, so a stored object of another type only fails where the caller
        // uses the result.
        return (T) in.readObject();
      }
      finally {
        in.close();
      }
    }
    catch (Exception e) {
      // Every failure, including an unknown class, becomes a ProcessingException.
      throw new ProcessingException("cannot deserialize " + expectedType, e);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends Serializable> T createDeepCopyBySerializing(T o) throws ProcessingException {
    if (o == null) {
      return null;
    }
    // The original's class loader is used, so the copy's classes resolve like those of the
    // original.
    return (T) convertToObject(convertToByte(o), o.getClass());
  }

  private static final class LoaderObjectInputStream extends ObjectInputStream {
    private final ClassLoader m_loader;

    LoaderObjectInputStream(InputStream in, ClassLoader loader) throws IOException {
      super(in);
      m_loader = loader;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
      if (m_loader != null) {
        try {
          // false avoids running static initializers while a class is only being resolved.
          return Class.forName(desc.getName(), false, m_loader);
        }
        catch (ClassNotFoundException e) {
          // fall back to the default resolution
        }
      }
      // Also handles primitive type names, which Class.forName rejects.
      return super.resolveClass(desc);
    }
  }

  /* ---------- text, numbers, time ---------- */

  /**
   * @return the name with the characters not allowed in file names replaced by '_'
   */
  public static String cleanStringForFileName(String s) {
    if (s == null) {
      return null;
    }
    // Trimming happens after the replacement, so tabs and newlines have already become '_' and are
    // kept.
    return s.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", "_").trim();
  }

  /**
   * @return the amount rounded to 0.05
   */
  public static BigDecimal round5Cent(BigDecimal d) {
    if (d == null) {
      return null;
    }
    // For example, 12.37 becomes 247.4, then 247, then 12.35. HALF_UP rounds away from zero, so
    // -12.375 gives -12.40. Dividing a whole number by 20 leaves at most two decimals, so neither
    // the divide nor UNNECESSARY can throw.
    return d.multiply(BigDecimal.valueOf(20)).setScale(0, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(20)).setScale(2, RoundingMode.UNNECESSARY);
  }

  /**
   * @param days
   *          period in days
   * @return the period as "[-]d hh:mm", empty for null
   */
  public static String formatTimePeriod(Double days) {
    if (days == null) {
      return "";
    }
    return formatTimePeriod(days.doubleValue());
  }

  public static String formatTimePeriod(double days) {
    // Rounding to whole minutes before splitting keeps a rest of seconds from showing as ":60".
    // For example, 1.5 days gives 2160 minutes, which is "1 12:00".
    long minutes = Math.round(Math.abs(days) * 24 * 60);
    String s = String.format("%d %02d:%02d", minutes / (24 * 60), (minutes / 60) % 24, minutes % 60);
    // The sign is decided on days itself, so -0.0001 gives "-0 00:00".
    return days < 0 ? "-" + s : s;
  }

  /**
   * @return the plain text of an html body
   */
  public static String extractBodyText(String html) {
    return html != null ? HTMLUtility.getPlainText(html) : null;
  }

  /**
   * @return the display name of a permission class name, e.g. "ReadCodePermission" gives "Read code"
   */
  public static String getPermissionName(String simpleClassName) {
    if (simpleClassName == null) {
      return null;
    }
    // Consecutive capitals are split one by one, so "ReadURLPermission" gives "Read u r l". A name
    // that is exactly "Permission" gives "".
    String s = simpleClassName.endsWith("Permission") ? simpleClassName.substring(0, simpleClassName.length() - "Permission".length()) : simpleClassName;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (i > 0 && Character.isUpperCase(ch)) {
        sb.append(' ').append(Character.toLowerCase(ch));
      }
      else {
        sb.append(ch);
      }
    }
    return sb.toString();
  }

  public static <T> Iterable<T> reverseIterable(List<T> list) {
    // The copy is taken now, so later changes to the list are not seen; a null list iterates as
    // empty.
    final List<T> copy = new ArrayList<T>(list != null ? list : Collections.<T> emptyList());
    Collections.reverse(copy);
    return new Iterable<T>() {
      @Override
      public Iterator<T> iterator() {
        return copy.iterator();
      }
    };
  }

  /**
   * @return the first days (0:00) of the 12 months ending with the month of the date, oldest first
   */
  public static Date[] getLast12Months(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date != null ? date : new Date());
    // Moving to day 1 before going back keeps month arithmetic from clipping the day at the end of
    // short months.
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    // Going back 11 months and then forward 12 times makes the month of the date the last entry,
    // at 0:00 in the default time zone.
    cal.add(Calendar.MONTH, -11);
    Date[] months = new Date[12];
    for (int i = 0; i < months.length; i++) {
      months[i] = cal.getTime();
      cal.add(Calendar.MONTH, 1);
    }
    return months;
  }

  /* ---------- email ---------- */

  public static boolean isEmailAddressValid(String email) {
    return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
  }

  /**
   * @throws ProcessingException
   *           if one of the ';' or ',' separated addresses is not valid
   */
  public static void validateEmailAddresses(String emails) throws ProcessingException {
    if (emails == null) {
      return;
    }
    for (String s : emails.split("[;,]")) {
      if (s.trim().length() == 0) {
        continue;
      }
      try {
        // Strict parsing runs first; the pattern check below then also rejects forms the parser
        // accepts, such as a display name with spaces.
        new InternetAddress(s.trim(), true);
      }
      catch (AddressException e) {
        throw new ProcessingException("invalid email address: " + s.trim(), e);
      }
      if (!isEmailAddressValid(s)) {
        throw new ProcessingException("invalid email address: " + s.trim());
      }
    }
  }

  /**
   * @return the name of the mail header that carries the id of an item of the key type
   */
  public static String getEmailHeaderForBsiDomain(IDomainKeyDescriptor keyDesc) {
    // Key classes with the same simple name in different packages share one header name.
    return EMAIL_HEADER_PREFIX + keyDesc.getKeyClass().getSimpleName();
  }

  public static void addEmailHeaderForBsiDomain(Part message, IDomainKeyDescriptor keyDesc, Object id) throws MessagingException {
    if (message != null && keyDesc != null && id != null) {
      // setHeader replaces any existing value of that header; nothing is set when an argument is
      // null.
      message.setHeader(getEmailHeaderForBsiDomain(keyDesc), id.toString());
    }
  }

  /**
   * The value in seconds, for a time unit of the process time unit codes (seconds 71407, minutes 71408, hours 71409,
   * days 71410, the multipliers the case deletion deadline update uses); null for a null or unknown unit.
   */
  public static Long getSeconds(long value, Uid timeUnit) {
    if (timeUnit == null) {
      return null;
    }
    long id = timeUnit.unwrap();
    if (id == 71407L) {
      return value;
    }
    if (id == ProcessTimeUnitCodeType.Minutes.ID) {
      return value * 60L;
    }
    if (id == ProcessTimeUnitCodeType.Hours.ID) {
      return value * 3600L;
    }
    if (id == ProcessTimeUnitCodeType.Days.ID) {
      return value * 86400L;
    }
    return null;
  }
}
