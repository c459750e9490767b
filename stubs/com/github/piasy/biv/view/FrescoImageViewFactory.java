// Stand-in for BigImageViewer's FrescoImageViewFactory, which no registry serves here: the Fresco factory is not served; BigImageView's own default views do the work.
package com.github.piasy.biv.view;

public class FrescoImageViewFactory extends ImageViewFactory {
}
