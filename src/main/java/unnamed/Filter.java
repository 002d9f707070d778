package unnamed;

import androidx.annotation.NonNull;

public interface Filter {
    boolean accept(@NonNull UpdateEvent event);
}
