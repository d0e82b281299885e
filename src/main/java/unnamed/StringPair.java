/*
 * Plain holder for two public, mutable strings.
 */
package unnamed;

import cn.zhui.client3213690.view.ActionView;

public final class StringPair {
  public String first;
  public String second;

  public StringPair(ActionView actionView, String first, String second) {
    this.first = first;
    this.second = second;
  }
}
