package messaging

typealias ChannelMessenger = app.ws.session.WsSession
