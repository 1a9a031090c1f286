package app.webview

import app.inscription.ResourceIds
import com.dalrotro.conservadortrinidad.R

/**
 * The second web tab: WebFragment's page behaviour for the SIAC page, in its own layout.
 */
class WebFragment2 : WebFragment(R.string.url_siac, R.layout.fragment_2, ResourceIds.linear_layout2,
        ResourceIds.progress_bar2, ResourceIds.image_progress_bar2)
