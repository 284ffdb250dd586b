/*
 * Lists the product types, each with a display text and an image file name; toString returns the
 * display text, so a constant shows that text wherever it is rendered.
 */
package fenbetro;

public enum KxType {
  ZIMA("ジーマ", "zima"),
  KINOKI_TERRACE("樹の木テラス", "kinokiterrace"),
  COCOMA("ココマ", "cocoma"),
  COCOMA2("エクシオール ココマ", "cocoma2"),
  DANRAN("エクシオール 暖蘭物語", "exsiorD"),
  SPEENE("スピーネ", "speene"),
  SUNNYGE("サニージュ", "sunnyge"),
  ZIMA2("エクシオール ジーマ", "zima2");

  private String desc;
  private String imageFileName;

  KxType(String desc, String imageFileName) {
    this.desc = desc;
    this.imageFileName = imageFileName;
  }

  public String getDesc() {
    return desc;
  }

  public String getImageFileName() {
    return imageFileName;
  }

  @Override
  public String toString() {
    return desc;
  }

}
