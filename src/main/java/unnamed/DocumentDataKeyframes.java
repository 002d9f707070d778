/*
 * Holds DocumentData keyframes and wraps them in a new DocumentDataValue whenever an animatable
 * value is requested.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframes extends KeyframeValues<DocumentData, DocumentData> {

  public DocumentDataKeyframes(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public DocumentDataValue getAnimatableValue() {
    return new DocumentDataValue(keyframes);
  }
}
