/*
 * Turns a PhysicalAddressBean into multi-line text. A pattern of braced placeholders, by default
 * the one PhysicalAddressFormatBuilder.toString returns, has each placeholder replaced by the
 * bean's value or by an empty string. Lines that end up blank are then dropped and the rest are
 * trimmed. Salutation, country and address usages are shown by their code texts, which are looked
 * up through CODES.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Formats a postal address by a pattern (see {@link PhysicalAddressFormatBuilder}); lines left empty are dropped.
 */
public class PhysicalAddressFormatter implements IAddressFormatter<PhysicalAddressBean> {
  /**
   * Split into lines on \n after filling. Text outside placeholders is kept, and a part whose
   * placeholder is absent is not printed.
   */
  private final String m_pattern;

  public PhysicalAddressFormatter() {
    this(new PhysicalAddressFormatBuilder().toString());
  }

  public PhysicalAddressFormatter(String pattern) {
    m_pattern = pattern;
  }

  @Override
  public String format(PhysicalAddressBean bean) {
    return format(bean, PhysicalAddressFormatType.FULL);
  }

  /**
   * A null bean gives null. Any type other than WITHOUT_RECIPIENT, including null, counts as full
   * and fills the recipient and company lines; otherwise both lines stay empty.
   */
  public String format(PhysicalAddressBean bean, PhysicalAddressFormatType type) {
    if (bean == null) {
      return null;
    }
    boolean full = type != PhysicalAddressFormatType.WITHOUT_RECIPIENT;
    AddressRecipientBean recipient = bean.getRecipient();
    String recipientText = null;
    // Only a person recipient gets a recipient line: salutation text, title and name joined by
    // single spaces, with null or blank parts left out. For example, null, "Prof." and " X " give
    // "Prof. X".
    if (full && recipient != null && !recipient.isCompanyRecipient()) {
      recipientText = join(" ", codeText(recipient.getSalutationUid()), recipient.getTitle(), recipient.getName());
    }
    String companyText = full ? bean.getReferencedCompanyName() : null;
    // The referenced company name wins. Only when it is null does a company recipient's own name
    // fill the company line.
    if (full && companyText == null && recipient != null && recipient.isCompanyRecipient()) {
      companyText = recipient.getName();
    }
    // String.replace fills every occurrence, so a placeholder used twice is filled twice. The PO
    // box line uses poBoxText and falls back to poBoxName only when the text is null, not when it
    // is empty.
    String text = m_pattern
        .replace(PhysicalAddressFormatBuilder.RECIPIENT, nvl(recipientText))
        .replace(PhysicalAddressFormatBuilder.COMPANY, nvl(companyText))
        .replace(PhysicalAddressFormatBuilder.STREET, nvl(bean.getStreet()))
        .replace(PhysicalAddressFormatBuilder.ADDITIONAL_LINE_1, nvl(bean.getAdditionalLine1()))
        .replace(PhysicalAddressFormatBuilder.ADDITIONAL_LINE_2, nvl(bean.getAdditionalLine2()))
        .replace(PhysicalAddressFormatBuilder.PO_BOX, nvl(bean.getPoBoxText() != null ? bean.getPoBoxText() : bean.getPoBoxName()))
        .replace(PhysicalAddressFormatBuilder.ZIP_CODE, nvl(bean.getZipCode()))
        .replace(PhysicalAddressFormatBuilder.CITY, nvl(bean.getCity()))
        .replace(PhysicalAddressFormatBuilder.STATE, nvl(bean.getState()))
        .replace(PhysicalAddressFormatBuilder.COUNTRY, nvl(codeText(bean.getCountryUid())));
    StringBuilder b = new StringBuilder();
    // With the default pattern, street "Main 1", zip "8000" and city "Z" give nine lines, of which
    // only "Main 1" and "8000 Z" are not blank, so the result is "Main 1\n8000 Z". Without the zip
    // code the line " Z" trims to "Z". An address with no values gives "" rather than null.
    for (String line : text.split("\n")) {
      if (line.trim().length() > 0) {
        if (b.length() > 0) {
          b.append("\n");
        }
        b.append(line.trim());
      }
    }
    return b.toString();
  }

  @Override
  public String formatUsages(PhysicalAddressBean bean, String separator, int maxCount) {
    return formatUsageTexts(bean, separator, maxCount);
  }

  /**
   * A null bean or a null usage list gives null. Usages with no known code text are skipped and do
   * not count toward maxCount. At most maxCount texts are kept, in list order, so a maxCount of 0
   * or less gives null, because join returns null when nothing is kept.
   */
  static String formatUsageTexts(AbstractAddressBean bean, String separator, int maxCount) {
    if (bean == null || bean.getAddressUsageUids() == null) {
      return null;
    }
    List<String> texts = new ArrayList<String>();
    for (Uid uid : bean.getAddressUsageUids()) {
      String t = codeText(uid);
      if (t != null && texts.size() < maxCount) {
        texts.add(t);
      }
    }
    return join(separator, texts.toArray(new String[texts.size()]));
  }

  /**
   * @return the text of the code with this uid, null if unknown
   */
  @SuppressWarnings("unchecked")
  static String codeText(Uid uid) {
    // A null uid, or one without a code type class, gives null. Otherwise the code type is fetched
    // from CODES by that class; the result is null when the type or the code is not found.
    if (uid == null || uid.getCodeTypeClass() == null) {
      return null;
    }
    ICodeType<Uid> codeType = CODES.getCodeType((Class<ICodeType<Uid>>) uid.getCodeTypeClass());
    ICode<Uid> code = codeType != null ? codeType.getCode(uid) : null;
    return code != null ? code.getText() : null;
  }

  /**
   * Trims each part, skips null and blank parts, and puts the separator only between the parts it
   * keeps. For example, ", " with " a ", null, "" and "b" gives "a, b". If nothing is kept it
   * returns null rather than "".
   */
  private static String join(String separator, String... parts) {
    StringBuilder b = new StringBuilder();
    for (String s : parts) {
      if (s != null && s.trim().length() > 0) {
        if (b.length() > 0) {
          b.append(separator);
        }
        b.append(s.trim());
      }
    }
    return b.length() > 0 ? b.toString() : null;
  }

  private static String nvl(String s) {
    return s != null ? s : "";
  }
}
