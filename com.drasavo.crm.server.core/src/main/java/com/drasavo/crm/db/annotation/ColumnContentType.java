package com.drasavo.crm.db.annotation;

/**
 * Kind of content a (large) column holds, see {@link ColumnContent}.
 */
public enum ColumnContentType {
  PLAIN_TEXT,
  PLAIN_TEXT_DOCUMENT,
  HTML,
  HTML_DOCUMENT,
  WORD_DOCUMENT,
  XML_DOCUMENT,
  FULL_TEXT_SEARCH,
  SERIALIZED_DATA,
  SPECIAL,
  /**
   * Used for content none of the other constants describes.
   */
  OTHER
}
