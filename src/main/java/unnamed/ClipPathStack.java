package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the collected trim paths to a path, last added first.
 */
public class ClipPathStack {
  private final List<ShapeTrimPath2> items = new ArrayList<>();

  public void applyTo(Path path) {
    for (int i = items.size() - 1; i >= 0; i--) {
      PathUtils.trim(path, items.get(i));
     }
  }

  void addItem(ShapeTrimPath2 path) {
    items.add(path);
  }
}
